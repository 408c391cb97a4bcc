/*
 * Shows a confirm dialog over the tracked current activity. On OK, the identity's email is saved
 * as Contact in the QuataDexFeedback preferences, the same entry ReportDialog writes on submit.
 */
package com.quatadex.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quatadex.android.R;
import com.quatadex.android.protocol.identity.Identity;
import com.quatadex.android.util.ActivityTracker;

/**
 * Signs a tester in: their email becomes the contact of the reports they send.
 */
public class LoginDialog {

    public void show(final Context context, final Identity identity) {
        Activity activity = ActivityTracker.getInstance(context).getCurrentActivity();
        // Without a live activity to attach to, no dialog shows and the sign-in is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(context.getString(R.string.quatadex_login_message, identity.getName()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes in the background; cancel leaves any saved contact
                        // unchanged.
                        context.getSharedPreferences("QuataDexFeedback", Context.MODE_PRIVATE).edit()
                                .putString("Contact", identity.getEmail()).apply();
                    }
                })
                .show();
    }
}
