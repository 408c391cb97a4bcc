/*
 * Wraps a full-size ViewPager, advances it one page per timer tick, and keeps an optional HintView
 * over its bottom edge in step with the selected page. Positions reach the hint through
 * onPageSelected, and adapter data changes re-run setupHint through a DataSetObserver. setupHint
 * waits until both an adapter and a hint view exist, and schedule restarts the timer, so the
 * setters can be called in any order.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.hintview.HintView;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager，底部居中显示指示器
 */
public class RollPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private HintView hintView;
    private int playDelay;
    /**
     * Bound to the Looper of the thread that builds the view, so next runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Advances with wrap-around: 4 pages at index 3 gives (3 + 1) % 4 = 0. With fewer than two
     * pages it skips the move but still reschedules, so the timer keeps running.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 轮播间隔，毫秒；0 为不轮播 */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    /** 翻页动画时长，毫秒 */
    public void setAnimationDurtion(final int duration) {
        // Swaps ViewPager's private mScroller by reflection for one whose startScroll ignores the
        // passed duration and uses this one; if the field is absent, the exception is printed and
        // the default scroller stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHintView(HintView view) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        // Full width and 20dp tall, e.g. 60px at density 3.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 20));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        setupHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Keeps the dot count in step after notifyDataSetChanged.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                setupHint();
            }
        });
        setupHint();
        schedule();
    }

    private void setupHint() {
        if (hintView != null && viewPager.getAdapter() != null) {
            hintView.setup(viewPager.getAdapter().getCount(), 1);
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    private void schedule() {
        // Clears any pending tick first, so repeated calls never queue a second runner; a delay of
        // 0 or less leaves the timer stopped.
        handler.removeCallbacks(next);
        if (playDelay > 0) {
            handler.postDelayed(next, playDelay);
        }
    }

    /**
     * Fires for timer advances and user swipes alike.
     */
    @Override
    public void onPageSelected(int position) {
        if (hintView != null) {
            hintView.setCurrent(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
