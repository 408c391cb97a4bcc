/*
 * Holds an offered build's version and description, read from the server's JSON.
 */
package com.quatadex.android.protocol.update;

import org.json.JSONObject;

/**
 * A newer build of the app that the SDK's server offers.
 */
public class UpdateResponse {

    private final String version;
    private final String description;

    public UpdateResponse(String version, String description) {
        this.version = version;
        this.description = description;
    }

    /**
     * Absent keys give empty strings through optString rather than null.
     */
    public static UpdateResponse fromJson(JSONObject json) {
        return new UpdateResponse(json.optString("version"), json.optString("description"));
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }
}
