/*
 * Issue report that extends the typed report data with original and modified key lists and an
 * issue id, and holds file attachments with optional thumbnails. Keys and attachments are added
 * one at a time after construction. getData adds the issue id only when at least one attachment
 * exists.
 */
package com.quatadex.android.report;

import com.quatadex.android.protocol.JsonUtils;
import com.quatadex.android.model.FileAttachment;
import com.quatadex.android.util.IdGenerator;
import com.quatadex.android.util.ReportModel.Types;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IssueReport extends TypedReport {

    private int modificationCount = 0;
    /**
     * Generated per instance, so each report has its own id even when it has no attachments.
     */
    private String issueId = IdGenerator.generate();
    private JSONArray originalKeys = new JSONArray();
    private JSONArray modifiedKeys = new JSONArray();
    private List<FileAttachment> attachments = new ArrayList<>();

    public IssueReport(Types.Type type) {
        super(type);
    }

    public void addAttachment(File attachment, File thumbnail) {
        attachments.add(new FileAttachment(attachment, thumbnail));
    }

    public void addKey(String keyModel, boolean isModified) {
        if (isModified) {
            JsonUtils.append(modifiedKeys, keyModel);
        } else {
            JsonUtils.append(originalKeys, keyModel);
        }
    }

    public boolean matchesKeyCount(int count) {
        // Counts both lists together: two original keys and one modified key match a count of
        // three.
        return originalKeys.length() + modifiedKeys.length() == count;
    }


    @Override
    public Types.Group getGroup() {
        return Types.Group.ISSUE;
    }

    @Override
    public JSONObject getData() {
        // Starts from the type, title, message and contact fields that TypedReport writes.
        JSONObject data = super.getData();

        if (getAttachmentCount() > 0) {
            JsonUtils.put(data, "issueid", issueId);
        }

        JSONObject keys = new JSONObject();
        JsonUtils.put(keys, "original", originalKeys);
        JsonUtils.put(keys, "modified", modifiedKeys);
        JsonUtils.put(data, "keys", keys);

        return data;
    }

    @Override
    public boolean hasKeys() {
        return true;
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<FileAttachment> getAttachments() {
        // Read-only view; additions go through addAttachment.
        return Collections.unmodifiableList(attachments);
    }

    public String getIssueId() {
        return issueId;
    }

}
