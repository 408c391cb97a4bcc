/*
 * Package-visible fields describing a code location and stack trace, written into a JSONObject
 * under keys named after those fields.
 */
package com.quatadex.android.model;

import org.json.JSONObject;

import com.quatadex.android.protocol.JsonUtils;

public class DebugInfo {
    String file;
    String function;
    int line;
    String stacktrace;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        JsonUtils.put(json, "stacktrace", stacktrace);
        JsonUtils.put(json, "file", file);
        JsonUtils.put(json, "line", line);
        JsonUtils.put(json, "function", function);

        return json;
    }
}
