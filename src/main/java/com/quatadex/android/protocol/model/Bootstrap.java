/*
 * Wraps the server's session-start JSON; a null reply becomes an empty object, and equality and
 * hashing use the serialized text.
 */
package com.quatadex.android.protocol.model;

import org.json.JSONObject;

/**
 * What the SDK's server answered when the session started.
 */
public class Bootstrap {

    private final JSONObject json;

    private Bootstrap(JSONObject json) {
        this.json = json;
    }

    public static Bootstrap empty() {
        return new Bootstrap(new JSONObject());
    }

    public static Bootstrap fromJson(JSONObject json) {
        return json == null ? empty() : new Bootstrap(json);
    }

    @Override
    public boolean equals(Object o) {
        // Compares printed text, so two objects holding the same keys in a different order may
        // count as different.
        return o instanceof Bootstrap && json.toString().equals(((Bootstrap) o).json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
