/*
 * Parses the string into an Android Uri without validating it.
 */
package com.quatadex.android.util;

import android.net.Uri;

public class UrlBuilder {

    public static Uri build(String url) {
        return Uri.parse(url);
    }
}
