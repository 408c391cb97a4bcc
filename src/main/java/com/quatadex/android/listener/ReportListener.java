package com.quatadex.android.listener;

/**
 * Told once when a report has reached the server.
 */
public interface ReportListener {

    /**
     * issueId names the report that the server accepted.
     */
    void onReport(String issueId);
}
