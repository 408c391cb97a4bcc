/*
 * A Runnable that does nothing, posted when a download yields no bitmap.
 */
package com.quatadex.android.feedback.base;

final class EmptyRunnable implements Runnable {

    @Override
    public void run() {
    }
}
