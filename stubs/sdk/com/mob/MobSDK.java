/*
 * Stand-in for the Mob SDK's start-up (not served by any registry): it keeps the context it is
 * given; the Mob services themselves are not rebuilt.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
