package com.quatadex.android.h;

import android.os.Handler;
import android.os.Looper;

import com.quatadex.android.m.ActionTask;

/**
 * Runs actions on the main thread.
 */
public class TaskRunner {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void run(ActionTask action) {
        handler.post(new StartTask(this, action));
    }
}
