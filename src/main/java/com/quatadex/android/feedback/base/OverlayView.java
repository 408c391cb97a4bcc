/*
 * A view whose drawing is delegated entirely to the OverlayContent set through setView; draw()
 * calls it directly, so content must be set before the view is drawn.
 */
package com.quatadex.android.feedback.base;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class OverlayView extends View {

    private OverlayContent content;

    public OverlayView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        content.drawContent(canvas);
    }

    public OverlayContent getView() {
        return content;
    }

    public void setView(OverlayContent content) {
        this.content = content;
    }
}
