/*
 * Measures wall-clock milliseconds from start() and logs them under the "TIMER" tag.
 */
package com.quatadex.android.feedback.base;

import android.util.Log;

public class StopWatch {

    long startTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void logElapsed(String message) {
        Log.d("TIMER", String.format("%s timer says: %d", message, System.currentTimeMillis() - startTime));
        // Resetting to 0 means a second log without start() reports time since the epoch.
        startTime = 0;
    }
}
