package com.quatadex.android;

import android.content.Context;

/**
 * What the host app handed to QuataDexApp.init.
 */
public class Config {

    public final Context context;
    public final String appKey;
    public final String channel;

    Config(Context context, String appKey, String channel) {
        this.context = context;
        this.appKey = appKey;
        this.channel = channel;
    }
}
