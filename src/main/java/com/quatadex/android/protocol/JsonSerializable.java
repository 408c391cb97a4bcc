/*
 * Contract for objects that can render themselves as a JSON object.
 */
package com.quatadex.android.protocol;

import org.json.JSONObject;

public interface JsonSerializable {

    JSONObject toJson();
}
