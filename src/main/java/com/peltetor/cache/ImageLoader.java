/*
 * Loads url into imageView with Glide tied to context, showing small_bg while loading and on
 * failure.
 */
package com.peltetor.cache;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltetor.emyan.R;

/**
 * 网络图片加载，加载中与失败时显示占位图
 */
public class ImageLoader {

	public void loadImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(imageView);
	}
}
