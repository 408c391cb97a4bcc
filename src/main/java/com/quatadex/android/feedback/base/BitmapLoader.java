/*
 * Loads bitmaps by URL, answering from the shared BitmapCache when possible and otherwise running
 * a BitmapDownloadTask on a three-thread pool, which caches the result and posts the callback. A
 * cache hit calls back at once on the caller's thread.
 */
package com.quatadex.android.feedback.base;

import android.graphics.Bitmap;

import com.quatadex.android.log.AppLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class BitmapLoader {

    private static final String TAG = BitmapLoader.class.getSimpleName();

    ExecutorService executor;
    BitmapCache cache;

    public BitmapLoader() {
        this.executor = Executors.newFixedThreadPool(3);
        this.cache = BitmapCache.getInstance(BitmapCache.SIZE);
    }

    public void release() {
        // Interrupts running downloads and empties the shared cache for every user of it.
        executor.shutdownNow();
        cache.evictAll();
    }

    public void load(String url, LoadCallback callback) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap, url);
        } else {
            submitLoad(url, callback);
        }
    }

    void submitLoad(String url, LoadCallback callback) {
        try {
            // BitmapDownloadTask builds its Handler on this calling thread, so callbacks are
            // posted back here; if the pool rejects the task, only a log is written and the
            // callback is never called.
            executor.execute(new BitmapDownloadTask(url, callback, cache));
        } catch (RejectedExecutionException e) {
            // log and gracefully degrade
            AppLog.error(TAG, "Executor was unable to complete a task.");
        }
    }

    public interface LoadCallback {

        void onBitmapLoaded(Bitmap bitmap, String url);
    }
}
