/*
 * Base PagerAdapter that keeps every page as a child of the pager container. instantiateItem
 * reuses the child at the requested index and builds one only when none exists. destroyItem leaves
 * pages attached so later calls can reuse them.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 复用容器中已有子View的Adapter
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不移除View,留给instantiateItem复用
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The lookup is by child index, so the page at a position is whichever child sits at that
        // index. A missing child is built through createItemView. prepareItem runs on every call,
        // whether the view is new or reused.
        View view = container.getChildAt(position);
        if (view == null) {
            view = createItemView(container, position);
            container.addView(view);
        }
        prepareItem(view, position);
        return view;
    }

    public void prepareItem(View view, int position) {}

    public abstract View createItemView(ViewGroup container, int position);

}
