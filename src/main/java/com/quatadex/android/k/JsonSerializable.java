package com.quatadex.android.k;

import org.json.JSONObject;

public interface JsonSerializable {

    JSONObject toJson();
}
