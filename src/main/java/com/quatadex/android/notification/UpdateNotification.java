/*
 * Announces a newer build in the status bar; a tap opens the build's URL through a view intent and
 * dismisses the notification. showUpdate builds and keeps the notification, and show posts the
 * kept one and registers for lifecycle callbacks. Because the built notification is kept, show can
 * post it again later without new update data. hide cancels it and unregisters but leaves the
 * built notification in place.
 */
package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.R;
import com.quatadex.android.protocol.update.UpdateResponse;
import com.quatadex.android.util.NotificationUtils;
import com.quatadex.android.util.UrlBuilder;
import com.quatadex.android.util.lifecycle.ListenerRegistry;
import com.quatadex.android.util.lifecycle.LifecycleHooks;

public class UpdateNotification extends BaseNotification {

    Context context;
    NotificationManager notificationManager;
    ListenerRegistry lifecycleRegistry;
    /**
     * Null until showUpdate; show does nothing while it is null.
     */
    Notification notification;

    public UpdateNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        lifecycleRegistry = new ListenerRegistry(context, new LifecycleHooks(context));
    }

    public PendingIntent createViewIntent(String url) {
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, UrlBuilder.build(url));
        // An activity pending intent, so the tap starts whatever handles the URL rather than
        // sending a broadcast.
        return PendingIntent.getActivity(this.context, 0, notificationIntent, NotificationUtils.immutable(0));
    }

    public void show() {
        if (notification != null) {
            notificationManager.notify(674151, notification);
            lifecycleRegistry.register(this);
        }
    }

    public void showUpdate(UpdateResponse response, String url) {
        notification = buildNotification(response, url);
        show();
    }

    public void hide() {
        notificationManager.cancel(674151);
        lifecycleRegistry.unregister(this);
    }

    Notification buildNotification(UpdateResponse response, String url) {
        String title = this.context.getString(R.string.quatadex_notification_update_title, QuataDexApp.appInfo.getName());
        String text = this.context.getString(R.string.quatadex_notification_update_text,
                response.getVersion(),
                response.getDescription());

        return NotificationUtils.builder(this.context)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(createViewIntent(url))
                .setTicker(this.context.getString(R.string.quatadex_notification_update_ticker))
                .setAutoCancel(true)
                .build();
    }

    @Override
    public void onResume() {
        // Re-posts the kept notification under the same id that onPause cancels.
        notificationManager.notify(674151, notification);
    }

    @Override
    public void onPause() {
        notificationManager.cancel(674151);
    }
}
