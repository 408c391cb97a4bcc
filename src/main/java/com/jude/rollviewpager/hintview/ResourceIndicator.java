/*
 * Dot indicator built from two drawable resources, optionally resized to a square whose side is
 * size pixels. Each factory loads its resource. When size is positive, the resource is rasterised
 * to a bitmap at its intrinsic size and a scaled bitmap is rebuilt from that.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ResourceIndicator extends HintView {
    private int selectedResId;
    private int normalResId;
    /**
     * Target side length in pixels for both drawables. Zero or less keeps the resources at their
     * intrinsic size.
     */
    private int size;

    public ResourceIndicator(Context context, int selectedResId, int normalResId, int size) {
        super(context);
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;
        this.size = size;
    }


    @Override
    public Drawable createSelectedDrawable() {
        Drawable selectedDrawable = getContext().getResources().getDrawable(selectedResId);
        if (size>0) {
            selectedDrawable = scaleDrawable(selectedDrawable,size,size);
        }
        return selectedDrawable;
    }

    @Override
    public Drawable createNormalDrawable() {
        Drawable drawable = getContext().getResources().getDrawable(normalResId);
        if (size>0) {
            drawable = scaleDrawable(drawable,size,size);
        }
        return drawable;
    }

    private Drawable scaleDrawable(Drawable drawable, int w, int h) {
        int oldWidth = drawable.getIntrinsicWidth();
        int oldHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = toBitmap(drawable);
        Matrix matrix = new Matrix();
        // The scale factors map the intrinsic size onto the target. For example, a 16x16 drawable
        // with size 8 gives 0.5 on each axis, so the new bitmap is 8x8.
        float scaleX = ((float) w) / oldWidth;
        float scaleY = ((float) h) / oldHeight;
        matrix.postScale(scaleX,scaleY);
        bitmap = Bitmap.createBitmap(bitmap,0,0,oldWidth,oldHeight,matrix,true);
        return new BitmapDrawable(null,bitmap);
    }

    private Bitmap toBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables that are not fully opaque get ARGB_8888 to keep transparency; opaque ones use
        // the smaller RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(width,height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        //将bitmap设置到canvas中
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the bitmap before draw, or the drawable paints at whatever bounds
        // it already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

}
