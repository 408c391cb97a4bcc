package com.quatadex.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quatadex.android.R;
import com.quatadex.android.protocol.identity.Identity;
import com.quatadex.android.notification.NotificationController;
import com.quatadex.android.util.ActivityTracker;

import java.util.List;

/**
 * Asks, over the screen on top, which of the testers the server knows is using the app; the
 * choice is offered as a quick login in the status bar.
 */
public class IdentifyDialog {

    private final Context context;
    private final List<Identity> items;

    public IdentifyDialog(Context context, List<Identity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does nothing when no activity is on top or it is finishing, because the dialog needs a live
     * window.
     */
    public void show() {
        Activity activity = ActivityTracker.getInstance(context).getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // names keeps the order of items, so the tapped index picks the matching identity.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.quatadex_identify_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A choice only posts the login notification. Signing in waits for its tap
                        // and the confirmation.
                        NotificationController.getInstance(context).showLogin(items.get(which));
                    }
                })
                .show();
    }
}
