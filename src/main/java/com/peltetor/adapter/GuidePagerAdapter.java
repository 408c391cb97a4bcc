/*
 * Pages through a fixed list of prepared views in a ViewPager, adding and removing each view as
 * the pager asks. When the last page is created, its start button gets a listener that first
 * writes a preference marking the first launch as done and then opens MainTabActivity, finishing
 * the host activity. No page state is saved or restored.
 */
package com.peltetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.peltetor.emyan.MainTabActivity;
import com.peltetor.emyan.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List<View> pages;

    private Activity activity;

    public GuidePagerAdapter(List<View> pages, Activity activity) {
        this.pages = pages;
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than an exception.
        return pages != null ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        // The button is looked up through the whole container, so it is found in whichever added
        // page carries that id.
        if(position == pages.size() - 1) {
            ImageView startBtn = (ImageView) container.findViewById(R.id.iv_start_weibo);
            startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before navigating; apply saves it asynchronously, so the
                    // switch of activity does not wait on storage.
                    markFirstLaunchDone();
                    startMainActivity();
                }
            });
        }
        // The page view itself serves as the item key, which isViewFromObject matches by identity.
        return pages.get(position);
    }

    private void startMainActivity() {
        Intent intent = new Intent(activity, MainTabActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private void markFirstLaunchDone() {
        SharedPreferences prefs = activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstIn", false);
        editor.apply();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
