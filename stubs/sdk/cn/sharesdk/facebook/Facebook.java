/*
 * Stand-in for the share SDK's Facebook platform name (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {

    public static final String NAME = "Facebook";

    private Facebook() {
        super(NAME);
    }
}
