package com.quatadex.android.h;

import android.app.Activity;

/**
 * Whoever knows the activity on screen, for tasks that show something over it.
 */
interface Host {

    Activity getActivity();
}
