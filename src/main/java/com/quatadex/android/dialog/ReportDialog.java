/*
 * Builds and sends a screenshot report. show captures the top activity, including GL and texture
 * surfaces that a plain draw leaves blank, saves it as a PNG and opens a full-screen editor.
 * submit checks the description, saves the drawing, fills the ReportManager singleton and
 * dismisses the dialog. A background thread then sends the report and returns to the main thread
 * through the handler.
 */
package com.quatadex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.R;
import com.quatadex.android.feedback.base.GlSurfaceOverlay;
import com.quatadex.android.feedback.base.TextureOverlayView;
import com.quatadex.android.feedback.editor.EditorOverlay;
import com.quatadex.android.feedback.editor.FeedbackOverlay;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.ReportManager;
import com.quatadex.android.log.AppLog;
import com.quatadex.android.model.FileAttachment;
import com.quatadex.android.util.ActivityTracker;
import com.quatadex.android.util.ReportModel.Types;
import com.quatadex.android.util.ServerConnection;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screenshot editor over the screen on top: a screenshot of it to draw on and, unless
 * feedback is disabled, a description. The report is sent to the SDK's server.
 */
public class ReportDialog {

    private static final String TAG = ReportDialog.class.getSimpleName();

    private final Context context;
    /**
     * Bound to the main looper so that send, running on a worker thread, notifies listeners and
     * shows toasts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ReportDialog(Context context) {
        this.context = context;
    }

    public void show() {
        final Activity activity = ActivityTracker.getInstance(context).getCurrentActivity();
        // Without a visible activity there is nothing to capture or attach the dialog to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A fixed cache name, so each report overwrites the previous screenshot.
        final File screenshot = new File(context.getCacheDir(), "quatadex_screenshot.png");
        save(capture(activity), screenshot);
        // submit later tells the two overlays apart by type, both to require text and to pick the
        // report type.
        final EditorOverlay overlay = QuataDexApp.config.feedbackDisabled ? new EditorOverlay(activity) : new FeedbackOverlay(activity);
        overlay.loadBitmaps(null, screenshot.getPath());
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(overlay.getRootView());
        overlay.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting discards the draft held in ReportManager before closing.
                ReportManager.getInstance().reset();
                dialog.dismiss();
            }
        });
        overlay.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(activity, overlay, screenshot, dialog);
            }
        });
        dialog.show();
    }

    /** The activity's window as it shows, with the pixels of GL and texture views drawn over it. */
    Bitmap capture(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws on a zero width or
        // height, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A software draw leaves surfaces without their content, so drawSurfaces must run after it
        // to paint those pixels on top.
        root.draw(canvas);
        drawSurfaces(root, canvas);
        return bitmap;
    }

    private void drawSurfaces(View view, Canvas canvas) {
        // Walks the tree depth first, painting each TextureView and GLSurfaceView and recursing
        // through every ViewGroup.
        if (view instanceof TextureView) {
            TextureOverlayView overlay = new TextureOverlayView(context);
            overlay.setView((TextureView) view);
            overlay.draw(canvas);
            overlay.recycle();
        } else if (view instanceof GLSurfaceView) {
            GlSurfaceOverlay overlay = new GlSurfaceOverlay(context);
            overlay.setGlView((GLSurfaceView) view);
            // Laid out at the GL view's size and drawn at its window position: a view at (0, 120)
            // is drawn 120 pixels down. save and restore undo the shift for later views.
            overlay.layout(0, 0, view.getWidth(), view.getHeight());
            int[] location = new int[2];
            view.getLocationInWindow(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            overlay.draw(canvas);
            canvas.restore();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawSurfaces(((ViewGroup) view).getChildAt(i), canvas);
            }
        }
    }

    private static void save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; a failed write is only logged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            AppLog.error(TAG, "Could not save " + file, e);
        }
    }

    /** A description needs its title and message; without them the form opens with them marked. */
    void submit(Activity activity, EditorOverlay overlay, File screenshot, Dialog dialog) {
        // Only the description form needs text. For example, a blank title with a message set
        // opens the popup with just the title marked, and nothing is saved or sent.
        if (overlay instanceof FeedbackOverlay && (overlay.getTitle().isEmpty() || overlay.getMessage().isEmpty())) {
            ((FeedbackOverlay) overlay).showPopup(activity, overlay.getTitle().isEmpty(), overlay.getMessage().isEmpty());
            return;
        }
        File drawing = new File(context.getCacheDir(), "quatadex_drawing.png");
        // Also a fixed cache name, overwritten by each report.
        save(overlay.getEditedBitmap(), drawing);
        ReportManager manager = ReportManager.getInstance();
        manager.title = overlay.getTitle();
        manager.message = overlay.getMessage();
        manager.contact = overlay.getContact();
        ReportManager.Attachment attachment = new ReportManager.Attachment();
        attachment.path = screenshot.getPath();
        attachment.secondaryPath = drawing.getPath();
        manager.attachments.add(attachment);
        // FEEDBACK for the description form, SCREENSHOT for the drawing-only editor.
        final IssueReport report = manager.buildReport(overlay instanceof FeedbackOverlay ? Types.Type.FEEDBACK : Types.Type.SCREENSHOT);
        // Saved under the same preferences and key that LoginDialog writes.
        context.getSharedPreferences("QuataDexFeedback", Context.MODE_PRIVATE).edit().putString("Contact", manager.contact).apply();
        dialog.dismiss();
        // The upload runs on its own named thread, off the main thread, where Android forbids
        // network calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(report);
            }
        }, "QuataDexReport").start();
    }

    /** Sends the report with its files; the draft is kept until the server has it. */
    private void send(IssueReport report) {
        List<File> files = new ArrayList<File>();
        // Each attachment adds its file and then its second file, so two attachments give four
        // entries.
        for (FileAttachment attachment : report.getAttachments()) {
            files.add(attachment.getFile());
            files.add(attachment.getThumbnail());
        }
        boolean sent;
        try {
            JSONObject answer = ServerConnection.post("report", report.toJson(), files);
            // optBoolean gives false when success is absent or not boolean-like, so an unexpected
            // reply counts as not sent.
            sent = answer.optBoolean("success");
        } catch (Exception e) {
            AppLog.error(TAG, "Could not send the report", e);
            sent = false;
        }
        // Copied into finals so the main-thread runnable can read them.
        final boolean done = sent;
        final String issueId = report.getIssueId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Listeners are told and the draft is cleared only on success, while a toast
                // reports either outcome.
                if (done) {
                    ReportManager.getInstance().notifyListeners(issueId);
                    ReportManager.getInstance().reset();
                }
                Toast.makeText(context, done ? R.string.quatadex_toast_report_sent : R.string.quatadex_toast_report_failed,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
