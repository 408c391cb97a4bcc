/*
 * Pages through the image URLs passed in the intent, loading each into a new ImageView through the
 * shared image loader, and opens at the URL that was tapped.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.peltetor.config.ApiConfig;

import java.util.Arrays;

/**
 * 商品描述中的图片浏览，从点击的那张开始
 */
public class PhotoBrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        final String[] imageUrls = getIntent().getStringArrayExtra("imageUrls");
        ViewPager photoPager = (ViewPager) findViewById(R.id.photo_pager);
        photoPager.setAdapter(new StaticPagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public View getView(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoBrowserActivity.this);
                ApiConfig.imageLoader.loadImage(PhotoBrowserActivity.this, imageUrls[position], image);
                return image;
            }
        });
        // indexOf gives -1 when curImageUrl is missing or not listed, and ViewPager clamps that to
        // the first page; with URLs [a, b, c] and b, page 1 opens.
        photoPager.setCurrentItem(Arrays.asList(imageUrls).indexOf(getIntent().getStringExtra("curImageUrl")));
    }
}
