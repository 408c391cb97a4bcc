/*
 * Horizontal row of ImageView dots that marks the current page. setup must run first: it clears
 * old dots, builds one dot per page from the subclass factory drawables, and selects dot 0.
 * setCurrent then moves the highlight by restyling only the old and new dots.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.PageIndicator;

public abstract class HintView extends LinearLayout implements PageIndicator {

    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int count = 0;
    private int currentIndex = 0;
    private ImageView[] dots;
    
    public HintView(Context context) {
        super(context);
    }

    @Override
    public void setup(int count, int alignment) {
        removeAllViews();
        currentIndex = 0;

        setOrientation(HORIZONTAL);
        // 0:左 1:中 2:右
        switch (alignment) {
            case 0:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

        this.count = count;
        dots = new ImageView[count];
        // The same two Drawable instances are shared by every dot.
        selectedDrawable = createSelectedDrawable();
        normalDrawable = createNormalDrawable();

        for(int i = 0; i < count; i++){
            dots[i] = new ImageView(getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            p.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(p);

            dots[i].setBackgroundDrawable(normalDrawable);
            addView(dots[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int index) {
        // With count 0 every index fails this check, so no dot is touched. The guard keeps
        // dots[index] in range: for count 3, index 3 > 2 is ignored.
        if (index < 0 || index > count - 1) {
            return;
        }
        // currentIndex names a valid dot here, because setup resets it to 0 and it is only ever
        // assigned an index that passed the check.
        dots[currentIndex].setBackgroundDrawable(normalDrawable);
        dots[index].setBackgroundDrawable(selectedDrawable);
        currentIndex = index;
    }
    
    public abstract Drawable createSelectedDrawable();

    public abstract Drawable createNormalDrawable();
}
