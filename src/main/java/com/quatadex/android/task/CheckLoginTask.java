/*
 * Posted after the identify results; it starts activity tracking when the app is in the foreground
 * and stops it otherwise.
 */
package com.quatadex.android.task;

import com.quatadex.android.util.ActivityTracker;

class CheckLoginTask implements Runnable {

    final IdentifyTask identifyTask;

    CheckLoginTask(IdentifyTask identifyTask) {
        this.identifyTask = identifyTask;
    }

    @Override
    public void run() {
        if (ActivityTracker.getInstance(identifyTask.context).isInForeground(identifyTask.context)) {
            ActivityTracker.getInstance(identifyTask.context).start();
        } else {
            ActivityTracker.getInstance(identifyTask.context).stop();
        }
    }
}
