/*
 * Runs on the GL thread, queued by GlSurfaceOverlay, to copy the current GL frame onto the
 * overlay's canvas. It restores the render mode the overlay saved, captures a bitmap through the
 * wrapper, draws it at the canvas origin, and stores success in the shared AtomicBoolean. The
 * latch is counted down last, so the waiting thread reads a result that is already set.
 */
package com.quatadex.android.feedback.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.quatadex.android.gl.GlSurfaceViewWrapper;
import com.quatadex.android.log.AppLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads pixels from the rendering surface
 *
 * Make sure your request is made on the GL thread.
 */
class GlReadbackTask implements Runnable {

    final GlSurfaceOverlay overlay;
    final GLSurfaceView v;
    final int previousRenderMode;
    final GlSurfaceViewWrapper glWrapper;
    final Canvas canvas;
    final AtomicBoolean result;
    final CountDownLatch latch;

    GlReadbackTask(GlSurfaceOverlay overlay, GLSurfaceView v, int previousRenderMode, GlSurfaceViewWrapper glWrapper,
                          Canvas canvas, AtomicBoolean result, CountDownLatch latch) {
        this.overlay = overlay;
        this.v = v;
        this.previousRenderMode = previousRenderMode;
        this.glWrapper = glWrapper;
        this.canvas = canvas;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void run() {
        AppLog.info(GlSurfaceOverlay.TAG, "Frame rendered; attempting to read pixels...");
        // Undoes the switch to RENDERMODE_WHEN_DIRTY that the overlay made before queueing this
        // task.
        v.setRenderMode(previousRenderMode);

        Bitmap b = glWrapper.captureBitmap();
        if (b != null) {
            AppLog.debug(GlSurfaceOverlay.TAG, "OpenGL pixels read successfully");

            // Identical source and destination rectangles copy the frame at its own size, with no
            // scaling.
            canvas.drawBitmap(b,
                    new Rect(0, 0, b.getWidth(), b.getHeight()),
                    new Rect(0, 0, b.getWidth(), b.getHeight()), null);
            result.set(true);
        } else {
            AppLog.error(GlSurfaceOverlay.TAG, "Could not read OpenGL pixels");
            result.set(false);
        }
        // Reached on both the success and the failure path, releasing the wait in renderGlContent.
        latch.countDown();
    }
}
