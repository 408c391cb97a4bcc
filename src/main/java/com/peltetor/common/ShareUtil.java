/*
 * Shares a post as a web-page link to WeChat chats, WeChat Moments or Facebook through ShareSDK.
 * Each method gets its platform, fills ShareParams and calls share. The link is
 * ApiConfig.detailBaseUrl plus the post id, a hyphen and the type, so post 42 of type news ends in
 * 42-news.
 */
package com.peltetor.common;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peltetor.config.ApiConfig;

/**
 * 分享
 */
public class ShareUtil {
    /**
     * 微信消息分享
     */
    public static void shareWechat(String smallPic, String title, String postId, String type, String shareTitle) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp =new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // For WeChat, shareTitle becomes the body text and title becomes the card title.
        sp.setText(shareTitle);

        sp.setUrl(ApiConfig.detailBaseUrl + postId + "-" + type);
        sp.setTitle(title);
        sp.setImageUrl(smallPic);
        wechat.share(sp);
    }

    /**
     * 微信朋友圈消息分享
     */
    public static void shareWechatMoments(String smallPic, String title, String postId, String type, String shareTitle) {
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(ApiConfig.detailBaseUrl + postId + "-" + type);
        sp.setTitle(title);
        sp.setImageUrl(smallPic);
        sp.setText(shareTitle);
        wechatMoments.share(sp);
    }

    /**
     * Facebook分享
     */
    public static void shareFacebook(String smallPic, String title, String postId, String type, String shareTitle) {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(smallPic);
        // Facebook uses title as its text and does not use shareTitle.
        sp.setText(title);
        //post url.
        sp.setUrl(ApiConfig.detailBaseUrl + postId + "-" + type);
        facebook.share(sp);
    }
}
