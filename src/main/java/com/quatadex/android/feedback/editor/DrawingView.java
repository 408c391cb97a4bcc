/*
 * Shows a screenshot with an editable overlay bitmap on top and lets the user paint onto the
 * overlay with a pen stroke or a grey spray. Each touch arrives in view coordinates. It is mapped
 * into bitmap coordinates by inverting the scale-and-center transform that draw uses, then painted
 * into overlayBitmap through drawCanvas. An unfinished pen stroke lives only in path until
 * release. setScreenshotBitmap must come before setOverlayBitmap, or no overlay or canvas is
 * created.
 */
package com.quatadex.android.feedback.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class DrawingView extends View {
    private Path path;
    private Canvas drawCanvas;
    private Bitmap brushBitmap;
    private Paint paint;
    /**
     * Bounding box of every touch point, in view coordinates. resetDirtyRect leaves it inverted so
     * that the first min/max comparison adopts the first point.
     */
    Rect dirtyRect;

    private Paint sprayPaint;

    private float lastX;
    private float lastY;

    private Bitmap screenshotBitmap;

    Bitmap overlayBitmap;

    private EditorOverlay overlayLayout;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
        sprayPaint = new Paint();
        // Spray stamp texture; onTouchEvent refills a 5x5 block of it with random greys before
        // each stamp.
        brushBitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        dirtyRect = new Rect();
        resetDirtyRect();
    }

    private void startStroke(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {
        float dX = Math.abs(x - lastX);
        float dY = Math.abs(y - lastY);
        // Moves under 4 pixels on both axes are dropped. Each accepted point adds a quadratic
        // curve controlled by the previous point and ending halfway to the new one.
        if (dX >= 4 || dY >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void endStroke(float x, float y) {
        double distance = Math.hypot(lastX - x, lastY - y);
        // Commits the stroke into the overlay bitmap and clears path, so draw stops painting it
        // separately.
        if (distance >= 4 || !path.isEmpty()) {
            path.lineTo(x, y);
            drawCanvas.drawPath(path, paint);
            path.reset();
        }
    }

    public Bitmap createScreenBitmap() {
        final Resources resources = getContext().getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
    }

    public void resetDirtyRect() {
        dirtyRect.left = Integer.MAX_VALUE;
        dirtyRect.top = Integer.MAX_VALUE;
        dirtyRect.right = Integer.MIN_VALUE;
        dirtyRect.bottom = Integer.MIN_VALUE;
    }

    public void clear() {
        resetDirtyRect();
        if (drawCanvas != null) {
            // CLEAR mode wipes the overlay to transparent, which removes all painted strokes and
            // leaves the screenshot underneath untouched.
            drawCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
        }
        path.reset();
        postInvalidate();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        if (!isInEditMode() && overlayBitmap != null) {
            // Scale the bitmaps down to fit the view and center them
            if (overlayBitmap.getWidth() > getWidth()) {
                // When the bitmap is wider than the view, it is scaled by viewWidth/bitmapWidth
                // and centered vertically. For example, a 2160x1080 bitmap in a 1080x1920 view
                // scales by 0.5 to 1080x540 and shifts down (1920-540)/2 = 690. Width is checked
                // first.
                canvas.translate(0, (getHeight() - (getWidth() / (float) overlayBitmap.getWidth()) *
                        overlayBitmap.getHeight()) / 2);
                canvas.scale(getWidth() / (float) overlayBitmap.getWidth(),
                        getWidth() / (float) overlayBitmap.getWidth());
            } else if (overlayBitmap.getHeight() > getHeight()) {
                canvas.translate((getWidth() - (getHeight() / (float) overlayBitmap.getHeight()) *
                        overlayBitmap.getWidth()) / 2, 0);
                canvas.scale(getHeight() / (float) overlayBitmap.getHeight(),
                        getHeight() / (float) overlayBitmap.getHeight());
            }
            // Keeps the screenshot and the live path inside the overlay's area.
            canvas.clipRect(new Rect(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight()), Region.Op.INTERSECT);
            canvas.drawBitmap(screenshotBitmap, 0, 0, null);
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
            canvas.drawPath(path, paint);
            canvas.restore();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first so the overlay can hide or show its bars;
        // its result is ignored.
        overlayLayout.gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        dirtyRect.left = Math.min(dirtyRect.left, (int) x);
        dirtyRect.top = Math.min(dirtyRect.top, (int) y);
        dirtyRect.right = Math.max(dirtyRect.right, (int) x);
        dirtyRect.bottom = Math.max(dirtyRect.bottom, (int) y);
        if (overlayBitmap == null) return false;
        // Map view coordinates back into bitmap coordinates
        Matrix matrix = new Matrix();
        // This is the inverse of the draw transform. When mapping, preTranslate applies before
        // preScale, so a point is shifted back by the centering offset and then scaled up. With
        // the 690 offset and 0.5 scale, view y 700 maps to (700-690)*2 = 20.
        if (overlayBitmap.getWidth() > getWidth()) {
            matrix.preScale(overlayBitmap.getWidth() / (float) getWidth(), overlayBitmap.getWidth() / (float) getWidth());
            matrix.preTranslate(0, -(getHeight() - (getWidth() / (float) overlayBitmap.getWidth()) *
                    overlayBitmap.getHeight()) / 2);
        } else if (overlayBitmap.getHeight() > getHeight()) {
            matrix.preScale(overlayBitmap.getHeight() / (float) getHeight(), overlayBitmap.getHeight() / (float) getHeight());
            matrix.preTranslate(-(getWidth() - (getHeight() / (float) overlayBitmap.getHeight()) *
                    overlayBitmap.getWidth()) / 2, 0);
        }
        float[] xy = new float[]{x, y};
        matrix.mapPoints(xy);

        if (overlayLayout.mode == EditorOverlay.DrawMode.PEN) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    continueStroke(xy[0], xy[1]);
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    startStroke(xy[0], xy[1]);
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    endStroke(xy[0], xy[1]);
                    invalidate();
                    break;
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Seeding with the time gives each move event a different grey noise pattern.
                Random rnd = new Random(System.currentTimeMillis());
                sprayPaint.setAntiAlias(false);
                final int radius = 30;
                float distance = (float) Math.hypot(lastX - xy[0], lastY - xy[1]);
                // One stamp is placed per 30 pixels travelled, with at least one. A 75 pixel move
                // gives ceil(2.5) = 3 stamps at 0, 1/3 and 2/3 of the way from the new point back
                // toward the previous one.
                float strokes = (float) Math.ceil(Math.max(1, distance / radius));
                for (int step = 0; step < strokes; step++) {
                    for (int i = 0; i < radius / 6; i++) {
                        for (int j = 0; j < radius / 6; j++) {
                            int color = 100 + rnd.nextInt(150);
                            brushBitmap.setPixel(i, j, Color.rgb(color, color, color));
                        }
                    }
                    int centerX = (int) (step / strokes * (lastX - xy[0]) + xy[0]);
                    int centerY = (int) (step / strokes * (lastY - xy[1]) + xy[1]);
                    // The source rect covers the 5x5 filled pixels, which are stretched into a
                    // 60x60 square around the center.
                    drawCanvas.drawBitmap(brushBitmap, new Rect(0, 0, brushBitmap.getWidth() - 1, brushBitmap.getHeight() - 1),
                            new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                            sprayPaint);

                }
                invalidate();
            }
            // Updated on every spray event, including down, so the next move interpolates from the
            // last touched point.
            lastX = xy[0];
            lastY = xy[1];
        }

        return true;
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        if (screenshotBitmap != null) {
            // Copying makes the bitmap mutable so drawCanvas can paint into it. A null overlay
            // becomes a blank screen-sized bitmap.
            if (overlayBitmap == null) this.overlayBitmap = createScreenBitmap();
            else this.overlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
            drawCanvas = new Canvas(this.overlayBitmap);
        }
    }

    public void setOverlayLayout(EditorOverlay overlayLayout) {
        this.overlayLayout = overlayLayout;
    }

    public void setScreenshotBitmap(Bitmap screenshotBitmap) {
        this.screenshotBitmap = screenshotBitmap;
    }
}
