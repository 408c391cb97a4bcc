/*
 * Queues each action on the main thread's handler, wrapped in a StartTask that also gets this
 * runner.
 */
package com.quatadex.android.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs actions on the main thread.
 */
public class TaskRunner {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void run(ActionTask action) {
        handler.post(new StartTask(this, action));
    }
}
