/*
 * A WebViewClient that keeps JavaScript on. After each page finishes loading, it adds a click
 * handler to the page's images that passes each image src to window.imagelistener.openImage.
 */
package com.peltetor.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ImageClickWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);

        super.onPageFinished(view, url);
        // html加载完成之后，添加监听图片的点击js函数
        injectImageClickScript(view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);

        super.onPageStarted(view, url, favicon);
    }


    private void injectImageClickScript(WebView view) {
        // Only img elements present when loading finishes get the handler; images added to the
        // page later are not covered.
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistener.openImage(this.src);  " // 通过js调用的android本地方法，并且传递图片的url
                + "    }  " + "}" + "})()");
    }

}
