/*
 * A view that paints a snapshot of a TextureView at that view's position in the window. setView
 * takes the snapshot once, only on Ice Cream Sandwich or later, so the image stays frozen as it
 * was at that moment. draw paints nothing until both view and snapshot are set, and recycle frees
 * the snapshot bitmap.
 */
package com.quatadex.android.feedback.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.TextureView;
import android.view.View;

public class TextureOverlayView extends View {

    private TextureView textureView;
    private Bitmap snapshot;

    public TextureOverlayView(Context context) {
        super(context);
    }

    public void recycle() {
        if (snapshot != null) {
            snapshot.recycle();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void draw(Canvas canvas) {
        if (textureView != null && snapshot != null) {
            int viewInWindow[] = new int[2];
            textureView.getLocationInWindow(viewInWindow);

            int viewOnScreen[] = new int[2];
            textureView.getLocationOnScreen(viewOnScreen);

            int deltaX = viewInWindow[0];
            int deltaY = viewInWindow[1];

            // Draws at the TextureView's offset within the window, e.g. (0, 120) for a view
            // sitting below a 120px bar.
            canvas.drawBitmap(snapshot, deltaX, deltaY, null);

        }
    }

    public TextureView getView() {
        return textureView;
    }

    @SuppressLint("NewApi")
    public void setView(TextureView textureView) {
        this.textureView = textureView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            this.snapshot = textureView.getBitmap();
    }
}
