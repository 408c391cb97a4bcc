/*
 * A GestureDetector listener that ignores every gesture: each boolean callback returns false,
 * reporting the event as not consumed, and the void callbacks do nothing, so a subclass overrides
 * only what it needs.
 */
package com.quatadex.android.feedback.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class NoOpGestureListener implements GestureDetector.OnGestureListener {
    @Override
    public boolean onDown(android.view.MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
}
