package com.quatadex.android.task;

import android.app.Activity;

/**
 * Whoever knows the activity on screen, for tasks that show something over it.
 */
interface Host {

    /**
     * IdentifyTask answers with ActivityTracker's current activity.
     */
    Activity getActivity();
}
