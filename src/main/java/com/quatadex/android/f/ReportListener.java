package com.quatadex.android.f;

/**
 * Told once when a report has reached the server.
 */
public interface ReportListener {

    void onReport(String issueId);
}
