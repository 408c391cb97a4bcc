/*
 * Callback that receives one identify result as a string.
 */
package com.quatadex.android.task;

public interface IdentifyCallback {
    void onResult(String ident);
}
