/*
 * An ImageView clipped to a rounded rectangle. A white rounded rect is drawn into an offscreen
 * layer. The image is then drawn into a second layer whose SRC_IN paint keeps pixels only where
 * that mask is opaque.
 */
package com.peltetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *  圆角矩形Image模板
 */
public class RoundImageView extends ImageView {
    private final RectF rect = new RectF();
    /**
     * Read as dp and turned into pixels in initPaints: a density of 2 makes 90 into 180 px.
     */
    private float radius = 90;
    private final Paint imagePaint = new Paint();
    private final Paint maskPaint = new Paint();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RoundImageView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        imagePaint.setAntiAlias(true);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        imagePaint.setFilterBitmap(true);

        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setFilterBitmap(true);
        radius = getResources().getDisplayMetrics().density * radius;
    }
    public void setRectRadius(float radius){
        // Taken as pixels; unlike the default, it is not scaled by density.
        this.radius=radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int w = getWidth();
        final int h = getHeight();

        // Both layers use the view bounds; before the first layout the rect is empty.
        rect.set(0, 0, w , h );
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(rect, radius, radius, maskPaint);
        canvas.saveLayer(rect, imagePaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Restoring the layers in reverse order puts the image onto the mask and then the result
        // onto the canvas.
        canvas.restore();
        canvas.restore();
    }
}
