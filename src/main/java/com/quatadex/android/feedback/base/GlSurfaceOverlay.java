/*
 * A view that, when drawn, paints the contents of a GLSurfaceView onto the canvas, or a bordered
 * "OpenGL" label when the frame can't be read. draw() calls renderGlContent, which switches the GL
 * view to render-when-dirty, requests a frame, queues a GlReadbackTask on the GL thread and blocks
 * on a latch until that task has drawn the pixels and set the result. setGlView must be called
 * before drawing, and without setWrapper the label is drawn. After each draw the GL view is
 * hidden.
 */
package com.quatadex.android.feedback.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.quatadex.android.gl.GlSurfaceViewWrapper;
import com.quatadex.android.log.AppLog;
import com.quatadex.android.util.Clock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlSurfaceOverlay extends View {

    static final String TAG = GlSurfaceOverlay.class.getSimpleName();

    private GLSurfaceView glView;
    private Paint borderPaint = new Paint();
    private Paint textPaint;
    GlSurfaceViewWrapper glWrapper;

    public GlSurfaceOverlay(Context context) {
        super(context);

        // Half-transparent black, one pixel wide outline.
        borderPaint.setARGB(128, 0, 0, 0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(true);
        // Half-transparent grey, centred monospaced label text.
        textPaint.setARGB(128, 64, 64, 64);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(24);
    }

    /**
     * Displays a quick representation in the screenshot indicating that we were
     * unable to capture the a GLSurfaceView's actual contents.
     */
    private void drawPlaceholder(Canvas canvas) {
        AppLog.warn(TAG, "Unable to overlay OpenGL content; using placeholder instead");

        Rect placeholder = new Rect(0, 0, getWidth(), getHeight());
        // Insets 4px per side, e.g. a 100x60 view gives a 92x52 box from (4, 4) to (96, 56), with
        // the text anchored at (50, 30).
        placeholder.inset(4, 4);
        canvas.drawRect(placeholder, borderPaint);
        canvas.drawText("OpenGL", placeholder.left + placeholder.width() / 2, placeholder.top
                + placeholder.height() / 2, textPaint);
    }

    /**
     * Attempts to capture the actual contents of the GLSurfaceView and render
     * it onto the specified Canvas
     */
    private void drawGlContent(final GLSurfaceView v, Canvas canvas) {
        int[] glViewLocationOnScreen = new int[2];
        v.getLocationOnScreen(glViewLocationOnScreen);

        AppLog.debug(TAG, "Attempting to overlay actual OpenGL content...");
        boolean didRenderGlContent = renderGlContent(v, canvas);
        if (!didRenderGlContent) {
            drawPlaceholder(canvas);
        }
    }

    private boolean renderGlContent(final GLSurfaceView v, Canvas canvas) {
        if (v == null) {
            // A null view or canvas throws instead of falling back to the placeholder.
            throw new IllegalArgumentException("GLSurfaceView must not be null");
        }

        if (canvas == null) {
            throw new IllegalArgumentException("Canvas must not be null");
        }

        // Without a wrapper nothing can read the pixels, so false leads to the placeholder.
        if (glWrapper == null) {
            AppLog.info(TAG, "No GLSurfaceViewWrapper found for this GLSurfaceView");
            return false;
        }

        boolean didCaptureGlSurfaceView = false;
        AppLog.debug(TAG, "Waiting for GL rendering pass...");
        int previousRenderMode = v.getRenderMode();
        // The old mode is handed to the task, which restores it on the GL thread.
        v.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        v.requestRender();

        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean result = new AtomicBoolean();

        v.queueEvent(new GlReadbackTask(this, v, previousRenderMode, glWrapper, canvas, result,
                latch));

        // The result is read only after this wait; an AtomicBoolean starts false, so a result the
        // task never set counts as failure.
        Clock.await(latch);
        didCaptureGlSurfaceView = result.get();

        return didCaptureGlSurfaceView;
    }

    @Override
    public void draw(Canvas canvas) {
        drawGlContent(glView, canvas);
        // Once its contents are copied here, the GL view is hidden.
        glView.setVisibility(GONE);
    }

    public GLSurfaceView getGlView() {
        return glView;
    }

    public void setGlView(GLSurfaceView glView) {
        this.glView = glView;
    }

    public void setWrapper(GlSurfaceViewWrapper wrapper) {
        glWrapper = wrapper;
    }

}
