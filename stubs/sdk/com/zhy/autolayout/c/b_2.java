/*
 * Stand-in for the screen-adaptation library's size helper: views keep the sizes their layouts
 * declare, so there is nothing to scale.
 */
package com.zhy.autolayout.c;

import android.view.View;

public class b_2 {

    public static void a(View view) {
    }
}
