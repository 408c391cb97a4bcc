/*
 * Holds a message, an update response and a name. getDisplayText joins the message with the
 * response's description.
 */
package com.quatadex.android.model;

import com.quatadex.android.protocol.update.UpdateResponse;

public class AppInfo {
    private String message;
    private UpdateResponse detail;
    private String name;

    public AppInfo(String message, UpdateResponse detail, String name) {
        this.message = message;
        this.detail = detail;
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public UpdateResponse getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getDisplayText() {
        String text = message;
        // The description is appended after one space only when it is non-empty, so message "New"
        // with description "fixes" gives "New fixes". detail must be non-null here.
        if (detail.getDescription().length() > 0) {
            text += " " + detail.getDescription();
        }
        return text;

    }
}
