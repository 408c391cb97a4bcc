/*
 * Decodes the screenshot and overlay image files off the main thread and passes both bitmaps to
 * the overlay's main-looper handler. There a BitmapApplier applies them to the drawing view.
 */
package com.quatadex.android.feedback.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quatadex.android.R;

class BitmapLoaderThread extends Thread {
    final EditorOverlay overlay;
    final String screenshotPath;
    final String overlayPath;

    BitmapLoaderThread(EditorOverlay overlay, String screenshotPath, String overlayPath) {
        this.overlay = overlay;
        this.screenshotPath = screenshotPath;
        this.overlayPath = overlayPath;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        // Index 0 holds the screenshot and index 1 the overlay, which is the order BitmapApplier
        // reads them in.
        Bitmap[] bitmaps = new Bitmap[2];
        // Fall back to the warning icon when a bitmap does not fit into memory
        try {
            bitmaps[0] = BitmapFactory.decodeFile(screenshotPath);
        } catch (OutOfMemoryError e) {
            bitmaps[0] = BitmapFactory.decodeResource(overlay.rootView.getResources(), R.drawable.quatadex_ic_warn);
        }
        try {
            bitmaps[1] = BitmapFactory.decodeFile(overlayPath);
        } catch (OutOfMemoryError e) {
            bitmaps[1] = BitmapFactory.decodeResource(overlay.rootView.getResources(), R.drawable.quatadex_ic_warn);
        }
        // Posting to the handler keeps the view updates on the main thread.
        overlay.handler.post(overlay.new BitmapApplier(bitmaps));
        super.run();
    }
}
