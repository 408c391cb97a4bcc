package com.quatadex.android.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Clock {

    /** Seconds since the epoch. */
    public static double now() {
        // Fractional seconds: 1500 ms gives 1.5.
        return System.currentTimeMillis() / 1000.0;
    }

    /** Waits for the latch, at most two seconds. */
    public static void await(CountDownLatch latch) {
        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it. Either way the method
            // returns without saying whether the latch reached zero.
            Thread.currentThread().interrupt();
        }
    }
}
