/*
 * Stand-in for the screen-adaptation library's size helper: views keep the sizes their layouts
 * declare, so there is nothing to scale.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
