/*
 * Passes the resume and pause of top-level activities on to the ListenerRegistry assigned to it.
 * The registry sets the registry field in its own constructor, and it registers these hooks with
 * the application only while it holds listeners.
 */
package com.quatadex.android.util.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Hears the app's activities come and go and tells its registry; embedded activities are part of
 * their parent's screen and are not counted.
 */
public class LifecycleHooks implements Application.ActivityLifecycleCallbacks {

    /**
     * The application that ListenerRegistry registers and unregisters these callbacks with.
     */
    final Application application;
    ListenerRegistry registry;

    public LifecycleHooks(Context context) {
        application = (Application) context.getApplicationContext();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Child activities embedded in a parent are skipped, so one screen change is counted only
        // once.
        if (activity.getParent() == null) {
            registry.resumeAll();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getParent() == null) {
            registry.pauseAll();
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
