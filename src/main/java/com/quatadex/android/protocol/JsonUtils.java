package com.quatadex.android.protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON writes that cannot fail for the values the SDK puts.
 */
public class JsonUtils {

    /**
     * Turns the checked JSONException into an unchecked IllegalArgumentException whose message is
     * the key.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * JSONArray.put(Object) declares no checked exception, so no wrapping is needed here.
     */
    public static void append(JSONArray array, Object value) {
        array.put(value);
    }
}
