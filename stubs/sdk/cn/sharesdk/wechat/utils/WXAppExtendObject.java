/*
 * Stand-in for WeChat's app-extension payload: the extra information an app message carries.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
}
