/*
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children, so pull-to-refresh
 * does not take horizontal swipes. It records where each gesture starts and checks each move until
 * the drag turns horizontal.
 */
package com.peltetor.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 水平滑动时不拦截触摸事件的SwipeRefreshLayout。
 */
public class SlidingSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX, downY;
    private boolean isHorizontalDrag;

    public SlidingSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean dispatch = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalDrag = false;
                dispatch = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isHorizontalDrag) {
                    float dY = ev.getY();
                    float dX = ev.getX();
                    float absX = Math.abs(dX - downX);
                    float absY = Math.abs(dY - downY);
                    // Horizontal once dx passes the slop and exceeds dy: with slop 16, dx 30 and
                    // dy 10 qualifies, while dx 30 and dy 40 does not.
                    if (absX > touchSlop && absX > absY) {
                        isHorizontalDrag = true;
                        // Breaking leaves dispatch false, so the layout does not intercept for the
                        // rest of the gesture.
                        break;
                    }
                } else {
                    break;
                }

            // A move that is not yet horizontal falls through to here and is still offered to
            // super.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                dispatch = super.onInterceptTouchEvent(ev);
                break;

            default:
                dispatch = super.onInterceptTouchEvent(ev);
                break;
        }
        return dispatch;
    }
}
