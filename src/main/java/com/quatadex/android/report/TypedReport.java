/*
 * Adds a report type plus title, message and contact text to the base report. It writes them into
 * a new data object on each getData call, so subclasses can add their own keys to the result.
 */
package com.quatadex.android.report;

import com.quatadex.android.model.DebugInfo;
import com.quatadex.android.protocol.JsonUtils;
import com.quatadex.android.util.ReportModel.Types;

import org.json.JSONObject;

public abstract class TypedReport extends BaseReport {

    protected String title;
    protected String message;
    protected String contact;
    private DebugInfo debugInfo = null;
    protected Types.Type type;

    public TypedReport(Types.Type type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        // The type is written as its toString value.
        JsonUtils.put(data, "type", type.toString());
        JsonUtils.put(data, "title", title);
        JsonUtils.put(data, "message", message);
        JsonUtils.put(data, "contact", contact);

        if (debugInfo != null) {
            // Added only when debug info is present.
            JsonUtils.put(data, "debug_info", debugInfo.toJson());
        }

        return data;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
