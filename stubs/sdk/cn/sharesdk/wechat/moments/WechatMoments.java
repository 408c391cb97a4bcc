/*
 * Stand-in for the share SDK's WechatMoments platform name (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
        super(NAME);
    }
}
