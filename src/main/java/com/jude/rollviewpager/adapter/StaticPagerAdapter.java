/*
 * Builds each page with the subclass's getView, adds it to the container and uses the view itself
 * as the page key, which isViewFromObject compares by identity. Returning POSITION_NONE makes
 * notifyDataSetChanged discard and rebuild every page.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每页由 getView 新建的 Adapter，离开时移除该页
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public abstract View getView(ViewGroup container, int position);
}
