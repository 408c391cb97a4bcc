/*
 * Lets WebView JavaScript open PhotoBrowserActivity with all the page's image URLs and the one
 * that was tapped. The script from ImageClickWebViewClient calls window.imagelistener, so the
 * bridge must be registered under that name.
 */
package com.peltetor.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.peltetor.emyan.PhotoBrowserActivity;

public class ImageBridge {

    private Context context;
    private String[] imageUrls;

    public ImageBridge(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * 通过Js里的控制方法，进入第二个页面
     */
    @JavascriptInterface
    public void openImage(String curImageUrl) {
        Intent intent = new Intent();
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", curImageUrl);
        intent.setClass(context, PhotoBrowserActivity.class);
        context.startActivity(intent);
    }
}
