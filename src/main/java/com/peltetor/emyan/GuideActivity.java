/*
 * Shows three guide layouts in a ViewPager: each is inflated once in onCreate, and the list, in
 * swipe order, is handed to GuidePagerAdapter along with this activity.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.peltetor.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页，最后一页的按钮进入主界面
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        List<View> pages = new ArrayList<View>();
        // The order of these adds is the page order; a null parent leaves each page unattached
        // until the pager adds it.
        pages.add(getLayoutInflater().inflate(R.layout.guide_one, null));
        pages.add(getLayoutInflater().inflate(R.layout.guide_two, null));
        pages.add(getLayoutInflater().inflate(R.layout.guide_three, null));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new GuidePagerAdapter(pages, this));
    }
}
