/*
 * A single process-wide LRU cache of bitmaps keyed by string, whose limit is counted in bytes
 * because sizeOf returns each bitmap's byte size.
 */
package com.quatadex.android.feedback.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.LruCache;

@SuppressLint("NewApi")
public class BitmapCache extends LruCache<String, Bitmap> {

    /** Bytes the SDK's loaders cache. */
    public static final int SIZE = 4 * 1024 * 1024;

    private static BitmapCache instance;

    private BitmapCache(int maxSize) {
        super(maxSize);
    }

    /**
     * The first call fixes the size; later calls return the same instance and ignore their
     * argument.
     */
    public static BitmapCache getInstance(int maxSize) {
        if (instance == null) {
            instance = new BitmapCache(maxSize);
        }

        return instance;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }


    protected int bitmapSize(String key, Bitmap bitmap) {
        // Row bytes times rows, e.g. 400 bytes per row and 50 rows count as 20000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
