/*
 * A feedback variant of the editor that inflates its own layout and adds a popup with title,
 * message and contact fields. The superclass constructor calls initOverlay, which builds the popup
 * before the activity field is set, so it works from its parameter. The text button shows the
 * popup and dims the activity window. PopupDismissListener undoes the dimming and reselects the
 * pen. The text getters read the popup fields directly.
 */
package com.quatadex.android.feedback.editor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.quatadex.android.R;

public class FeedbackOverlay extends EditorOverlay {

    public PopupWindow reportPopup;
    public EditText messageField;
    public EditText titleField;
    public EditText contactField;

    private Activity activity;
    public ImageButton penButton;
    public ImageButton eraserButton;
    public ImageButton textButton;

    private int popupWidth;
    private int popupHeight;

    public FeedbackOverlay(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void initPopup(Activity activity) {
        int width;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        boolean landscape = metrics.widthPixels > metrics.heightPixels;
        // Uses the shorter screen side so the popup fits either orientation. For example, a
        // 1080x1920 display gives 1080-96 = 984 wide and 984*2/3 = 656 high.
        if (landscape) {
            width = metrics.heightPixels;
        } else {
            width = metrics.widthPixels;
        }

        width -= 96;

        popupWidth = width;
        popupHeight = popupWidth * 2 / 3;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.quatadex_feedback_description, null);
        reportPopup = new PopupWindow(view, popupWidth, popupHeight, true);
        titleField = (EditText) view.findViewById(R.id.quatadex_report_title);
        messageField = (EditText) view.findViewById(R.id.quatadex_report_message_edit);
        contactField = (EditText) view.findViewById(R.id.quatadex_report_contact_edit);
        // Must run after the field lookups, since it writes into contactField.
        restoreContact(activity);
        reportPopup.setTouchable(true);
        reportPopup.setFocusable(true);
        reportPopup.setBackgroundDrawable(new BitmapDrawable());
        reportPopup.setOnDismissListener(new PopupDismissListener(this, activity));
    }

    @SuppressWarnings("ConstantConditions")
    private void restoreContact(Activity activity) {
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("QuataDexFeedback", Context.MODE_PRIVATE);
        String prevContact = preferences.getString("Contact", "");
        // Only a non-empty saved value overwrites the field; otherwise the layout's default stays.
        if (!TextUtils.isEmpty(prevContact)) {
            contactField.setText(prevContact);
        }
    }

    @Override
    public String getTitle() {
        return titleField.getText().toString();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void initOverlay(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.quatadex_feedback_editor, null);
        drawingView = (DrawingView) rootView.findViewById(R.id.quatadex_feedback_overlay);
        drawingView.setOverlayLayout(this);
        headerView = rootView.findViewById(R.id.quatadex_feedback_overlay_header);
        toolbarView = rootView.findViewById(R.id.quatadex_feedback_overlay_toolbar);
        penButton = (ImageButton) rootView.findViewById(R.id.quatadex_feedback_overlay_pencil);
        penButton.setOnClickListener(this);
        penButton.setSelected(true);
        mode = DrawMode.PEN;
        textButton = (ImageButton) rootView.findViewById(R.id.quatadex_feedback_overlay_text);
        textButton.setOnClickListener(this);
        eraserButton = (ImageButton) rootView.findViewById(R.id.quatadex_feedback_overlay_eraser);
        eraserButton.setOnClickListener(this);
        reportButton = rootView.findViewById(R.id.quatadex_feedback_overlay_report);
        deleteButton = rootView.findViewById(R.id.quatadex_feedback_overlay_cancel);

        initPopup(activity);
        // The base initOverlay is replaced entirely, so the handler has to be created here as
        // well.
        handler = new Handler(Looper.getMainLooper());
    }

    public void showPopup(Activity activity, boolean highlightTitle, boolean highlightMessage) {
        if (highlightTitle) {
            // Red hint text highlights a field when the caller asks for it.
            titleField.setHintTextColor(Color.RED);
        }
        if (highlightMessage) {
            messageField.setHintTextColor(Color.RED);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the whole activity window to 40% while the popup is open; PopupDismissListener
        // restores it.
        params.alpha = .4f;
        activity.getWindow().setAttributes(params);
        // Centers the popup horizontally below the header, for example (1080-984)/2 = 48 pixels
        // in, and drops it 48 pixels.
        reportPopup.showAsDropDown(headerView, (metrics.widthPixels - popupWidth) / 2, 48);
    }

    @Override
    public String getMessage() {
        return messageField.getText().toString();
    }

    @Override
    public String getContact() {
        return contactField.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matches the feedback layout's ids, which the base class handler would not recognize.
        if (id == R.id.quatadex_feedback_overlay_eraser) {
            clearDrawing();
        } else if (id == R.id.quatadex_feedback_overlay_pencil) {
            penButton.setSelected(true);
            mode = DrawMode.PEN;
        } else if (id == R.id.quatadex_feedback_overlay_text) {
            // Selecting text deselects the pen, and the dismiss listener flips them back once the
            // popup closes.
            penButton.setSelected(false);
            textButton.setSelected(true);
            showPopup(activity, false, false);
        }
    }
}
