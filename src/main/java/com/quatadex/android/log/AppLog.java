/*
 * Static wrappers that pass each tag and message to android.util.Log at the matching level; the
 * three-argument error also logs the throwable.
 */
package com.quatadex.android.log;

import android.util.Log;

/**
 * The SDK's log, on Android's log.
 */
public class AppLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
