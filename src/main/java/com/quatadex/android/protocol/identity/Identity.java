/*
 * Holds a tester's login, name and email, read from and written to JSON under the keys login, name
 * and email.
 */
package com.quatadex.android.protocol.identity;

import com.quatadex.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * A tester the SDK's server knows for this app: the login to sign in with, a name and an email.
 */
public class Identity {

    private final String login;
    private final String name;
    private final String email;

    public Identity(String login, String name, String email) {
        this.login = login;
        this.name = name;
        this.email = email;
    }

    /**
     * Missing keys become empty strings through optString, so a partial object still yields an
     * Identity.
     */
    public static Identity fromJson(JSONObject json) {
        return new Identity(json.optString("login"), json.optString("name"), json.optString("email"));
    }

    /**
     * Returns the JSON as text rather than a JSONObject; a null field is left out by
     * JSONObject.put and so reads back as "".
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "login", login);
        JsonUtils.put(json, "name", name);
        JsonUtils.put(json, "email", email);
        return json.toString();
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return name;
    }
}
