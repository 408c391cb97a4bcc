/*
 * Email, name and avatar of a person, converted to and from org.json objects. Malformed JSON text
 * or a null object yields a User with three empty strings, and absent keys read as empty strings.
 * The list helpers return an empty list or array for null input. toJson writes the same three keys
 * that fromJson reads.
 */
package com.quatadex.android.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quatadex.android.protocol.JsonUtils;

public class User {
    private String email;
    private String name;
    private String avatar;

    public User(String email, String name, String avatar) {
        this.email = email;
        this.name = name;
        this.avatar = avatar;
    }

    public static User fromJsonString(String json) {
        User user;
        try {
            user = fromJson(new JSONObject(json));
        } catch (JSONException e) {
            // Unparseable text gives the same empty User as a null object.
            user = new User("", "", "");
        }
        return user;
    }

    public static User fromJson(JSONObject obj) {
        User user;
        if (obj == null) {
            user = new User("", "", "");
        } else {
            // optString returns "" for missing keys, so a partial object still builds a User.
            String email = obj.optString("email");
            String name = obj.optString("name");
            String avatar = obj.optString("avatar");
            user = new User(email, name, avatar);
        }
        return user;
    }

    public static List<User> listFromJson(JSONArray array) {
        List<User> list = new ArrayList<User>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for non-object entries, which fromJson turns into an
                // empty User. The result keeps one element per array slot, so [{"name":"a"}, 5]
                // gives two Users.
                list.add(User.fromJson(array.optJSONObject(i)));
            }
        }

        return list;
    }


    public static JSONArray toJsonArray(List<User> list) {
        JSONArray array = new JSONArray();

        if (list != null) {
            for (User user : list) {
                // Each list element must be non-null, since toJson is called on it directly.
                array.put(user.toJson());
            }
        }

        return array;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();

        JsonUtils.put(object, "email", email);
        JsonUtils.put(object, "name", name);
        JsonUtils.put(object, "avatar", avatar);

        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Compares all three fields null-safely; these are the same fields hashCode combines.
        if (avatar != null ? !avatar.equals(user.avatar) : user.avatar != null) return false;
        if (email != null ? !email.equals(user.email) : user.email != null) return false;
        return !(name != null ? !name.equals(user.name) : user.name != null);

    }

    @Override
    public int hashCode() {
        int result = email != null ? email.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "User{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
