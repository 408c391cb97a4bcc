/*
 * Runs the identify request on its own thread and hands every result to the given handler's
 * thread. identify fetches the result, posts a dialog with the identities, posts the update
 * notification when an update is present, and posts CheckLoginTask last. A failed fetch posts a
 * toast task instead. The task also serves as Host, giving the dialog task the activity currently
 * tracked.
 */
package com.quatadex.android.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.quatadex.android.notification.NotificationController;
import com.quatadex.android.protocol.IdentifyResult;
import com.quatadex.android.protocol.identity.IdentifyState;
import com.quatadex.android.util.ActivityTracker;

public class IdentifyTask implements Runnable, Host {

    /**
     * Package-visible so the posted tasks can read them.
     */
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
        Thread backgroundThread = new Thread(this);
        backgroundThread.setName("QuataDexIdentify");
        backgroundThread.start();
    }

    void handleError(IdentifyResult.IdentifyException exc) {
        // The exception is not inspected; every failure shows the same toast and starts the report
        // notification.
        handler.post(new ShowToastTask(this));
    }

    /**
     * Asks the SDK's server who may test the app: the testers are offered in a dialog over the
     * screen on top, and a newer build in the status bar.
     */
    void identify() throws IdentifyResult.IdentifyException {
        final IdentifyResult result = IdentifyResult.fetch();
        handler.post(new ShowDialogTask(this, result.getIdentities()));
        if (result.getUpdate() != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifications.showUpdate(result.getUpdate());
                }
            });
        }
        // Posted after the dialog and update tasks, so the handler runs it after them.
        handler.post(new CheckLoginTask(this));
    }

    @Override
    public Activity getActivity() {
        return ActivityTracker.getInstance(context).getCurrentActivity();
    }

    @Override
    public void run() {
        try {
            identify();

        } catch (IdentifyResult.IdentifyException exc) {
            handleError(exc);
        }
    }

}
