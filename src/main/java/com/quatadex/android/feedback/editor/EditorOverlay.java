/*
 * Builds the editor UI from a layout and wires the pen, spray and eraser buttons to switch the
 * mode that DrawingView reads. It hides the header and toolbar on touch down and brings them back
 * on a fling or single tap. loadBitmaps starts a BitmapLoaderThread, whose result returns through
 * the main-looper handler as a BitmapApplier that feeds the drawing view. The constructor calls
 * the overridable initOverlay, so an override runs before its subclass constructor body.
 */
package com.quatadex.android.feedback.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quatadex.android.R;
import com.quatadex.android.feedback.base.NoOpGestureListener;

public class EditorOverlay extends NoOpGestureListener implements View.OnClickListener {

    enum DrawMode {
        PEN, SPRAY
    }

    public View rootView;
    public Handler handler;
    public DrawingView drawingView;
    public View headerView;
    public View toolbarView;
    public View pencilButton;
    public View sprayButton;
    public View reportButton;
    public View deleteButton;
    DrawMode mode = DrawMode.PEN;
    /**
     * DrawingView.onTouchEvent feeds every touch to this detector, and this object is its
     * listener.
     */
    GestureDetector gestureDetector;


    public EditorOverlay(Activity activity) {
        gestureDetector = new GestureDetector(this);
        // The view tree, the handler and the drawing view all come from initOverlay, so every
        // other method relies on it having run.
        initOverlay(activity);

    }

    public String getTitle() {
        // The base editor has no text fields, so title, message and contact are empty;
        // FeedbackOverlay returns the contents of its fields instead.
        return "";
    }

    public void initOverlay(Activity activity) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.quatadex_editor, null);
        drawingView = (DrawingView) rootView.findViewById(R.id.quatadex_overlay);
        drawingView.setOverlayLayout(this);
        headerView = rootView.findViewById(R.id.quatadex_overlay_header);
        toolbarView = rootView.findViewById(R.id.quatadex_overlay_toolbar);
        rootView.findViewById(R.id.quatadex_overlay_eraser).setOnClickListener(this);
        pencilButton = rootView.findViewById(R.id.quatadex_overlay_pencil);
        pencilButton.setOnClickListener(this);
        pencilButton.setSelected(true);
        mode = DrawMode.PEN;
        sprayButton = rootView.findViewById(R.id.quatadex_overlay_spray);
        sprayButton.setOnClickListener(this);
        reportButton = rootView.findViewById(R.id.quatadex_overlay_go_report);
        deleteButton = rootView.findViewById(R.id.quatadex_overlay_delete_screenshot);
        // The main-looper handler lets the loader thread hand its bitmaps back to the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void loadBitmaps(String overlayPath, String screenshotPath) {
        // The thread constructor takes the screenshot path first, the reverse of this method's
        // parameter order.
        BitmapLoaderThread thread = new BitmapLoaderThread(EditorOverlay.this, screenshotPath, overlayPath);
        thread.start();
    }

    public String getMessage() {
        return "";
    }

    public String getContact() {
        return "";
    }

    public View getRootView() {
        return rootView;
    }

    public Bitmap getEditedBitmap() {
        // Returns the painted overlay alone, without the screenshot underneath, and is null until
        // bitmaps have been applied.
        return drawingView.overlayBitmap;
    }

    public void clearDrawing() {
        drawingView.clear();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Button selected states are kept in step with mode, which DrawingView checks on each
        // touch.
        if (id == R.id.quatadex_overlay_eraser) {
            clearDrawing();
        } else if (id == R.id.quatadex_overlay_pencil) {
            pencilButton.setSelected(true);
            sprayButton.setSelected(false);
            mode = DrawMode.PEN;
        } else if (id == R.id.quatadex_overlay_spray) {
            pencilButton.setSelected(false);
            sprayButton.setSelected(true);
            mode = DrawMode.SPRAY;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onDown(MotionEvent e) {
        Animation animation = AnimationUtils.loadAnimation(getRootView().getContext(), R.anim.quatadex_edit_screeshot_fadeout);
        headerView.startAnimation(animation);
        toolbarView.startAnimation(animation);
        headerView.setVisibility(View.GONE);
        toolbarView.setVisibility(View.GONE);
        // Returning false has no effect on drawing, since DrawingView ignores the detector's
        // result.
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fade-in only runs while the bars are hidden, so repeated taps do not replay it.
        if (headerView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getRootView().getContext(), R.anim.quatadex_edit_screeshot_fadein);
            headerView.startAnimation(animation);
            toolbarView.startAnimation(animation);
            headerView.setVisibility(View.VISIBLE);
            toolbarView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (headerView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getRootView().getContext(), R.anim.quatadex_edit_screeshot_fadein);
            headerView.startAnimation(animation);
            toolbarView.startAnimation(animation);
            headerView.setVisibility(View.VISIBLE);
            toolbarView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    class BitmapApplier implements Runnable {

        private Bitmap[] bitmaps;

        public BitmapApplier(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            // The screenshot must be set first, because setOverlayBitmap does nothing while no
            // screenshot is present.
            drawingView.setScreenshotBitmap(bitmaps[0]);
            drawingView.setOverlayBitmap(bitmaps[1]);
            drawingView.invalidate();
        }
    }
}
