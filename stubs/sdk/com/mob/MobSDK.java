/*
 * Stand-in for the Mob SDK's start-up (not served by any registry); the Mob services themselves
 * are not rebuilt, so there is nothing to start.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
