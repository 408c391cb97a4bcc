/*
 * Decodes an image file on a background thread with an AsyncTask and shows the result in the
 * ImageView given at construction. load() starts a DecodeTask in full-size mode: doInBackground
 * hands the path to decode, and onPostExecute passes the bitmap to showBitmap, which sets it on
 * the view and notifies the listener. In thumbnail mode the bitmap is scaled to fit a screenshot
 * dimension resource and stored in the shared BitmapCache. The timer is shared by every task this
 * loader starts.
 */
package com.quatadex.android.feedback.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.quatadex.android.R;
import com.quatadex.android.log.AppLog;

public class AsyncImageLoader {

    ImageView imageView;
    StopWatch timer = new StopWatch();

    /**
     * Defaults to a listener that does nothing, so showBitmap can call it without a null check.
     */
    ImageSetListener listener = new NoOpImageSetListener(this);

    public AsyncImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void load(String path) {
        // Always passes false, so load never scales and never writes to the cache.
        new DecodeTask(false).execute(new String[]{path});
    }

    class DecodeTask extends AsyncTask {
        private boolean thumbnail;

        public DecodeTask(boolean thumbnail) {
            this.thumbnail = thumbnail;
        }

        protected Bitmap decode(String... paths) {
            Bitmap bitmap = null;
            try {
                // A null path leaves bitmap null; showBitmap then clears the view and skips the
                // listener.
                if (paths[0] != null) {
                    timer.start();
                    Bitmap fullBitmap = BitmapFactory.decodeFile(paths[0]);
                    if (fullBitmap != null) {
                        if (!thumbnail) {
                            timer.logElapsed("Big bitmap");
                            bitmap = fullBitmap;
                        } else {
                            float width;
                            float height;
                            if (fullBitmap.getWidth() > fullBitmap.getHeight()) {
                                width = imageView.getContext().getResources()
                                        .getDimension(R.dimen.quatadex_screenshot_width);
                                // Landscape images take the width resource and keep the aspect
                                // ratio, e.g. 200px for an 800x600 image gives 200 / 800 * 600 =
                                // 150px high; the int casts below truncate.
                                height = width / fullBitmap.getWidth() * fullBitmap.getHeight();
                            } else {
                                height = imageView.getContext().getResources()
                                        .getDimension(R.dimen.quatadex_screenshot_height);
                                width = height / fullBitmap.getHeight() * fullBitmap.getWidth();
                            }
                            Bitmap scaled = Bitmap.createScaledBitmap(fullBitmap, (int) width, (int) height,
                                    true);
                            // The full-size bitmap is freed once the scaled copy exists; only the
                            // scaled one is returned and cached.
                            fullBitmap.recycle();

                            bitmap = scaled;
                            timer.logElapsed("Small bitmap");

                            if (thumbnail)
                                BitmapCache.getInstance(BitmapCache.SIZE).put(paths[0], bitmap);
                        }
                    }
                }
            } catch (OutOfMemoryError e) {
                AppLog.error("LocalAsyncImageLoader", "Image to big to load " + paths[0]);
                // Shows a warning drawable instead of nothing, and because it is non-null the
                // listener still fires.
                bitmap = BitmapFactory.decodeResource(imageView.getResources(), R.drawable.quatadex_ic_warn);
            }
            return bitmap;
        }

        protected void showBitmap(Bitmap result) {
            super.onPostExecute(result);
            imageView.setImageBitmap(result);
            // The listener fires only when a bitmap was actually set.
            if (result != null)
                listener.onImageSet();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return decode((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showBitmap((Bitmap) result);
        }
    }

    public interface ImageSetListener {

        void onImageSet();
    }
}
