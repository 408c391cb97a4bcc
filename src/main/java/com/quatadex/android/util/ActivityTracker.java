/*
 * Keeps a process-wide record of the top-level activity that is resumed, by listening to
 * application lifecycle callbacks between start and stop. getInstance builds the single tracker
 * from the application context. start and stop register and unregister the callbacks, and the
 * started flag stops either from doing so twice. The resume and pause callbacks set and clear the
 * activity that getCurrentActivity returns. isInForeground asks the system about the whole process
 * instead of using the tracked activity.
 */
package com.quatadex.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Knows the app's activity on screen while tracking runs. Activities embedded in another (the
 * pages of a tab host) are not screens of their own.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Process-wide singleton, created lazily under the class lock.
     */
    private static ActivityTracker instance;

    private final Application application;
    private Activity current;
    private boolean started;

    private ActivityTracker(Application application) {
        this.application = application;
    }

    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker((Application) context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        if (!started) {
            application.registerActivityLifecycleCallbacks(this);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            application.unregisterActivityLifecycleCallbacks(this);
            started = false;
        }
    }

    public boolean isInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info for this process; lower importance values are more prominent, so both
        // foreground and visible pass the check.
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** The activity on screen, or null when none is or tracking has not run. */
    public Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Embedded child activities are skipped, so their host stays the current one.
        if (activity.getParent() == null) {
            current = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the tracked one, so pausing some other activity
        // leaves the current one in place.
        if (activity == current) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
