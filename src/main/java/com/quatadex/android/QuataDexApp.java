package com.quatadex.android;

import android.content.Context;

/**
 * The SDK's entry point: the host app calls init once from its Application.
 */
public class QuataDexApp {

    public static Config config;

    public static void init(Context context, String appKey, String channel) {
        config = new Config(context.getApplicationContext(), appKey, channel);
    }
}
