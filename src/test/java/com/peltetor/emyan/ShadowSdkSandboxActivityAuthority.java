package com.peltetor.emyan;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's package manager cannot answer the SDK-sandbox question that
 * ActivityThread.startActivityNow asks when the main tabs start their pages; no activity of the
 * app runs in an SDK sandbox.
 */
@Implements(SdkSandboxActivityAuthority.class)
public class ShadowSdkSandboxActivityAuthority {

    /**
     * Answers false for every intent, so startActivityNow goes on as for an ordinary activity.
     */
    @Implementation
    public static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
