package com.quatadex.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A status bar notification that goes away while the app is in the background and comes back
 * with it; it receives the broadcasts of its own taps.
 */
public abstract class BaseNotification extends BroadcastReceiver {

    public abstract void onResume();

    public abstract void onPause();

    /**
     * Broadcasts are ignored by default; a notification with taps overrides this.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
