package com.quatadex.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.quatadex.android.R;

/**
 * What the SDK's notifications share: their icon and channel, immutable pending intents, and
 * receivers that only the app itself can reach.
 */
public class NotificationUtils {

    private static final String CHANNEL = "quatadex";

    public static int getIcon(Context context) {
        // A value of 0 means the app declares no icon; a notification needs a small icon, so the
        // SDK's own is used.
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : R.drawable.quatadex_ic_warn;
    }

    /** A notification builder on the SDK's channel, which it creates on Android 8 and later. */
    public static Notification.Builder builder(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs on every build. An existing channel with this id is kept, and at most its
            // name is updated.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.quatadex_notification_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(getIcon(context));
    }

    /** Pending intent flags plus immutability, which Android 12 and later require. */
    public static int immutable(int flags) {
        // FLAG_IMMUTABLE exists from API 23, so older versions get the flags unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver must state whether it is exported. Not exported limits it
            // to broadcasts from this app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Unregisters the receiver if it is registered. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so
            // calling this twice is harmless.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
