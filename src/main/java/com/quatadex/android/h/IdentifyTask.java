package com.quatadex.android.h;

import android.content.Context;
import android.os.Handler;

import com.quatadex.android.j.NotificationController;
import com.quatadex.android.k.IdentifyResult;
import com.quatadex.android.k.a.IdentifyState;

/**
 * Runnable whose run() only posts work to the given handler, so the real work happens on the
 * handler's thread rather than the background thread started by start().
 */
public class IdentifyTask implements Runnable {

    Context context;
    NotificationController notifications;

    private Handler handler;
    private IdentifyState identifyState;

    public IdentifyTask(Context context, NotificationController notifications, Handler handler) {
        this.context = context;
        this.notifications = notifications;
        this.handler = handler;

        this.identifyState = new IdentifyState();
    }

    /**
     * Starts this task in the current thread group
     */
    public void start() {
        // Each call spawns a new thread; calling start() twice posts the login check twice.
        Thread backgroundThread = new Thread(this);
        backgroundThread.setName("QuataDexIdentify");
        backgroundThread.start();
    }

    void handleError(IdentifyResult.IdentifyException exc) {
        handler.post(new ShowToastTask(this));
    }

    void identify() throws IdentifyResult.IdentifyException {
        handler.post(new CheckLoginTask(this));
    }

    @Override
    public void run() {
        try {
            // Only posts CheckLoginTask; the handler decides which thread runs it.
            identify();

        } catch (IdentifyResult.IdentifyException exc) {
            handleError(exc);
        }
    }

}
