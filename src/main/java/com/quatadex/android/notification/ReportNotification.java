/*
 * Keeps an ongoing status bar notification whose tap broadcasts an action back to this object,
 * which then shows the report dialog. start posts it, starts activity tracking and registers for
 * lifecycle callbacks; stop cancels it, stops tracking and unregisters. Between the two, onPause
 * and onResume hide and re-post the notification together with its receiver.
 */
package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.R;
import com.quatadex.android.dialog.ReportDialog;
import com.quatadex.android.util.ActivityTracker;
import com.quatadex.android.util.NotificationUtils;
import com.quatadex.android.util.lifecycle.ListenerRegistry;
import com.quatadex.android.util.lifecycle.LifecycleHooks;

public class ReportNotification extends BaseNotification {

    private static final String TAG = ReportNotification.class.getSimpleName();

    public static final String ACTION_REPORT = TAG + "/REPORT";

    ReportDialog reportDialog;

    NotificationManager notificationManager;
    private Context context;
    ListenerRegistry lifecycleRegistry;

    public ReportNotification(Context context) {
        this.context = context;
        lifecycleRegistry = new ListenerRegistry(this.context, new LifecycleHooks(this.context));
        this.notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Tracking stays off until start is called.
        ActivityTracker.getInstance(this.context).stop();

        reportDialog = new ReportDialog(this.context);
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(ACTION_REPORT);
        // This category matches the one added to the filter in showNotification, so the broadcast
        // reaches this receiver.
        intent.addCategory(this.context.getPackageName());
        // No other flags, so a pending intent that already exists for this action is reused as it is.
        return PendingIntent.getBroadcast(this.context, 0, intent, NotificationUtils.immutable(0));
    }

    private void cancelNotification() {
        // Same id as in showNotification, so this removes exactly the notification posted there.
        notificationManager.cancel(411567);
        NotificationUtils.unregisterReceiver(context, this);
    }

    public void start() {
        showNotification();
        ActivityTracker.getInstance(context).start();
        lifecycleRegistry.register(this);
    }

    public void stop() {
        cancelNotification();
        ActivityTracker.getInstance(context).stop();
        lifecycleRegistry.unregister(this);
    }

    Notification buildNotification() {
        // The shorter report text is used when feedback is disabled in the app config, the
        // feedback text otherwise.
        String reportText = QuataDexApp.config.feedbackDisabled
                ?
                this.context.getString(R.string.quatadex_notification_text_report)
                :
                this.context.getString(R.string.quatadex_notification_text_report_with_feedback);

        return NotificationUtils.builder(this.context)
                .setContentTitle(QuataDexApp.appInfo.getName())
                .setContentText(reportText)
                .setContentIntent(createPendingIntent())
                .setTicker(reportText)
                .setOngoing(true)
                .build();
    }

    void showNotification() {
        IntentFilter filter = new IntentFilter(ACTION_REPORT);
        filter.addCategory(context.getPackageName());
        // The receiver is registered before the notification is posted, so it is in place by the
        // time the notification can be tapped.
        NotificationUtils.registerReceiver(context, this, filter);
        // Rebuilt on each call, so a change to the feedback setting shows up at the next resume.
        notificationManager.notify(411567, buildNotification());
    }

    @Override
    public void onResume() {
        showNotification();
    }

    @Override
    public void onPause() {
        cancelNotification();
    }

    /**
     * A tap on the notification opens the screenshot editor over the screen on top.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        reportDialog.show();
    }
}
