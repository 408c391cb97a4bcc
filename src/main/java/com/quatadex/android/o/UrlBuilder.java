package com.quatadex.android.o;

import android.net.Uri;

public class UrlBuilder {

    public static Uri build(String url) {
        return Uri.parse(url);
    }
}
