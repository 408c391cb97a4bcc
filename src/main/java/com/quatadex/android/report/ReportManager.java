/*
 * Shared holder of the report form's title, message, contact, severity and attachment list, which
 * buildReport copies into a new IssueReport. It also keeps listeners that are told the id of a
 * sent report once and then dropped. reset puts every field back to its starting value.
 */
package com.quatadex.android.report;

import com.quatadex.android.listener.ReportListener;
import com.quatadex.android.util.ReportModel.Types;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportManager {

    private static ReportManager instance;

    /**
     * Public fields, written directly by callers.
     */
    public String title = "";
    public String message = "";
    public String contact = "";
    public int severity;
    public List<Attachment> attachments = new ArrayList<>();
    /**
     * A set, so adding the same listener twice registers it once.
     */
    Set<ReportListener> listeners = new HashSet<>();


    private ReportManager() {

    }

    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;

    }

    public IssueReport buildReport(Types.Type type) {
        IssueReport report = new IssueReport(type);
        report.setTitle(title);
        report.setMessage(message);
        report.setContact(contact);

        for (Attachment attachment : attachments) {
            report.addAttachment(new File(attachment.path),
                    attachment.secondaryPath == null ? null : new File(attachment.secondaryPath));
        }
        return report;
    }

    public void addListener(ReportListener listener) {
        listeners.add(listener);

    }

    public void notifyListeners(String issueId) {
        for (ReportListener listener : listeners) {
            listener.onReport(issueId);
        }
        // Cleared after notifying, so a listener must register again to hear of the next report.
        listeners.clear();
    }

    public void reset() {
        title = "";
        message = "";
        contact = "";
        severity = 0;
        attachments.clear();
        listeners.clear();
    }

    public void removeListener(ReportListener listener) {
        listeners.remove(listener);
    }

    public static class Attachment {
        public String path = "";
        public String secondaryPath = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Attachment that = (Attachment) o;

            // Equality and hash use only the path, so two attachments with the same path and
            // different secondary paths count as equal.
            return path.equals(that.path);

        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }

}
