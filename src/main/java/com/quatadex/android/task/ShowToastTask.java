package com.quatadex.android.task;

import android.widget.Toast;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.R;
import com.quatadex.android.util.ActivityTracker;

/**
 * A simple Runnable that shows the can't-identify toast on the main thread
 * and then starts the report notification.
 */
class ShowToastTask implements Runnable {

    final IdentifyTask identifyTask;

    ShowToastTask(IdentifyTask identifyTask) {
        this.identifyTask = identifyTask;
    }

    @Override
    public void run() {
        // The identify name from the global config is formatted into the toast text.
        String msg = identifyTask.context.getString(R.string.quatadex_toast_cant_identify, QuataDexApp.config.identifyName);
        Toast.makeText(identifyTask.context, msg, Toast.LENGTH_SHORT).show();
        // The report notification is started even though identification failed.
        identifyTask.notifications.showReport();
        ActivityTracker.getInstance(identifyTask.context).start();
    }
}
