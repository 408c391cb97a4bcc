package com.quatadex.android.feedback.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads one bitmap on a worker thread and stores it in the shared cache.
 */
class BitmapDownloadTask implements Runnable {

    final String url;
    final BitmapLoader.LoadCallback callback;
    final BitmapCache cache;

    /**
     * The Handler binds to the looper of the thread that builds the task, so construction must
     * happen on a thread with a looper.
     */
    Handler handler = new Handler();

    public BitmapDownloadTask(String url, BitmapLoader.LoadCallback callback, BitmapCache cache) {
        this.url = url;
        this.callback = callback;
        this.cache = cache;
    }

    /** Hands a downloaded bitmap to the callback; a failed download is not reported. */
    static Runnable createDeliveryTask(final Bitmap b, final String url, final BitmapLoader.LoadCallback loadCallback) {
        if (b == null) {
            return new EmptyRunnable();
        }
        return new Runnable() {
            @Override
            public void run() {
                loadCallback.onBitmapLoaded(b, url);
            }
        };
    }

    /**
     * Failed downloads are not cached, so a later load retries them.
     */
    Bitmap downloadAndCache(final String url) {
        Bitmap b = fetchBitmap(url);
        if (b != null) {
            cache.put(url, b);
        }

        return b;
    }

    /**
     * Returns null on a bad URL, a network error or undecodable data; none of these are reported.
     */
    Bitmap fetchBitmap(String url) {
        Bitmap output = null;
        try (InputStream content = (InputStream) new URL(url).getContent()) {
            output = content == null ? null : BitmapFactory.decodeStream(content);
        } catch (MalformedURLException e) {
            /* invalid url; the file is not available */
        } catch (IOException e) {
            /* unexpected I/O exception; for example, in a disconnected network case */
        }

        return output;
    }

    @Override
    public void run() {
        Bitmap result = downloadAndCache(url);

        // post the delivery task to the handler's thread
        handler.post(createDeliveryTask(result, url, callback));

    }

}
