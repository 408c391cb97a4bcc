/*
 * Dot indicator whose two states are solid GradientDrawable shapes in the colors given to the
 * constructor. HintView calls both factories during setup and swaps the results as the current
 * page changes.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.DensityUtils;

public class ColorIndicator extends HintView {
    private int selectedColor;
    private int normalColor;
    
    public ColorIndicator(Context context,int selectedColor,int normalColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable createSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);//颜色
        // A 4dp corner radius on an 8dp square is half the side, so the shape renders as a circle.
        drawable.setCornerRadius(DensityUtils.dp2px(getContext(), 4.0f));//圆角
        drawable.setSize(DensityUtils.dp2px(getContext(),8),DensityUtils.dp2px(getContext(),8));//大小
        return drawable;
    }

    @Override
    public Drawable createNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalColor);//颜色
        drawable.setCornerRadius(DensityUtils.dp2px(getContext(), 4.0f));//圆角
        drawable.setSize(DensityUtils.dp2px(getContext(),8),DensityUtils.dp2px(getContext(),8));//大小
        return drawable;
    }
}
