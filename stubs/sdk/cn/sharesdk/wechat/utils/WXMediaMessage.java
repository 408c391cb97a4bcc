/*
 * Stand-in for the WeChat message the share SDK hands to WechatHandlerActivity.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public Object mediaObject;
}
