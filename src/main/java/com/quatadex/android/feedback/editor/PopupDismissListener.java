/*
 * Restores the activity window to full opacity and moves the toolbar selection from the text
 * button back to the pen when FeedbackOverlay's report popup closes.
 */
package com.quatadex.android.feedback.editor;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FeedbackOverlay owner;
    final Activity activity;

    PopupDismissListener(FeedbackOverlay owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        // Only the button states change here; the draw mode is left as it was.
        owner.penButton.setSelected(true);
        owner.textButton.setSelected(false);
    }
}
