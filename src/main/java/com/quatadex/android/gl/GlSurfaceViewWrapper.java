package com.quatadex.android.gl;

import android.graphics.Bitmap;

/**
 * Handed in by an app that draws with OpenGL: reads the pixels of its GLSurfaceView on the GL
 * thread, so that screenshots show them.
 */
public interface GlSurfaceViewWrapper {

    /**
     * Returns the GLSurfaceView's pixels as a bitmap, read on the GL thread.
     */
    Bitmap captureBitmap();
}
