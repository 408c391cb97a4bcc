/*
 * Something that can draw itself onto a canvas supplied by OverlayView.
 */
package com.quatadex.android.feedback.base;

import android.graphics.Canvas;

public interface OverlayContent {

    void drawContent(Canvas canvas);
}
