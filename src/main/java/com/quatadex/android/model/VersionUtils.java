/*
 * Reads the library version string resource and derives an integer code and a display name from
 * it.
 */
package com.quatadex.android.model;

import android.content.Context;

import com.quatadex.android.R;

public class VersionUtils {

    public static int getVersionCode(Context context) {
        return parseVersionCode(context.getString(R.string.quatadex_library_version));
    }

    private static int parseVersionCode(String version) {
        // Dots and the -SNAPSHOT and -RC suffixes are removed before parsing, so "1.2.3-SNAPSHOT"
        // becomes 123. Any other non-digit text left over makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(version.replace(".", "").replace("-SNAPSHOT", "").replace("-RC", ""));
    }

    private static String formatLibraryName(Context context, String version) {
        // The version is passed as the format argument to the library name string resource.
        return context.getString(R.string.quatadex_library_name, version);
    }

    public static String getLibraryName(Context context) {
        return formatLibraryName(context, context.getString(R.string.quatadex_library_version));
    }

}
