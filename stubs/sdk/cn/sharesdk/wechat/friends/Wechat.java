/*
 * Stand-in for the share SDK's Wechat platform name (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    private Wechat() {
        super(NAME);
    }
}
