/*
 * Base of reports serialized as JSON with three top-level keys: group, timestamp and data, where
 * subclasses supply the group and the data.
 */
package com.quatadex.android.report;

import com.quatadex.android.protocol.JsonSerializable;
import com.quatadex.android.protocol.JsonUtils;
import com.quatadex.android.util.Clock;
import com.quatadex.android.util.ReportModel.Types;

import org.json.JSONObject;

public abstract class BaseReport implements JsonSerializable {

    /**
     * Taken when the report object is created, unless setTimestamp replaces it.
     */
    private double timestamp = Clock.now();

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "group", getGroup().value);
        JsonUtils.put(json, "timestamp", timestamp);
        JsonUtils.put(json, "data", getData());

        return json;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public abstract Types.Group getGroup();

    public abstract JSONObject getData();

    public boolean hasKeys() {
        // IssueReport overrides this to return true.
        return false;
    }

}
