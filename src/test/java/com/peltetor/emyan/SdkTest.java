/*
 * Tests the embedded feedback SDK as it runs inside the app under Robolectric. Opening the details
 * screen starts the SDK, which posts notifications that the tests look up by id and fire as a user
 * tap would. Tapping the report notification opens an editor dialog whose drawing overlay is read
 * through reflection and measured by sampling pixels. Submitting records a report on the test
 * server, and the tests check its JSON and image files there. Other tests cover tester
 * identification, the update notification, and how bitmaps are loaded into memory and views.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.feedback.base.AsyncImageLoader;
import com.quatadex.android.feedback.base.BitmapLoader;
import com.quatadex.android.feedback.editor.DrawingView;
import com.quatadex.android.util.ActivityTracker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SdkTest extends AppTest {

    /**
     * Ids the SDK posts its report, sign-in and update notifications under; notification(int)
     * finds each one by its id.
     */
    private static final int REPORT = 411567, LOGIN = 352538, UPDATE = 674151;

    /**
     * Reads from Robolectric's shadow notification manager, so nothing is really shown; the result
     * is null when nothing was posted under the id, which the no-testers test relies on.
     */
    private Notification notification(int id) {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Sending the content intent stands in for a tap; the settle afterwards gives the dialog or
     * activity it starts time to come up before the caller looks for it.
     */
    private void tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        Screen.settle(300);
    }

    /**
     * Each SDK test begins here, because the SDK's notifications and activity tracking are what
     * opening this screen is expected to produce.
     */
    private Activity screen() {
        Activity details = Screen.start(DetailsActivity.class, new Intent().putExtra("goodsID", "11").putExtra("attrID", "111"));
        Screen.settle(300);
        return details;
    }

    /**
     * Builds one event whose down time and event time are the same, with no meta state, and
     * dispatches it straight to the view so its own touch handling runs.
     */
    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The strokes drawn so far over the screenshot. */
    private static Bitmap drawn(DrawingView drawing) throws Exception {
        // Reflection on the private field; if the field is renamed, getDeclaredField throws and
        // every drawing assertion fails.
        java.lang.reflect.Field field = DrawingView.class.getDeclaredField("overlayBitmap");
        field.setAccessible(true);
        return (Bitmap) field.get(drawing);
    }

    /**
     * Counts the sampled pixels that are not 0 (fully transparent black), checking every second
     * column and row: a 400 by 300 bitmap gives 200 by 150 = 30000 samples, so a mark narrower
     * than two pixels can fall between them.
     */
    private static int inked(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void startShowsTheReportNotificationAndTracksTheScreen() {
        // The tracker must report the details screen as current, because the screenshot is taken
        // of that screen.
        Activity details = screen();
        assertEquals("Tap to send feedback with a screenshot", notification(REPORT).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(details, ActivityTracker.getInstance(details).getCurrentActivity());
    }

    @Test
    public void aReportWithADrawingAndADescriptionReachesTheServer() throws Exception {
        Activity details = screen();
        // The tap opens the editor as a dialog, which is then fetched as the most recent dialog.
        tap(notification(REPORT));
        Dialog editor = ShadowDialog.getLatestDialog();
        View root = editor.getWindow().getDecorView();
        Screen.text(root);
        Screen.settle(300);
        DrawingView drawing = (DrawingView) root.findViewById(com.quatadex.android.R.id.quatadex_feedback_overlay);
        // Down, move and up make one stroke, which must leave ink on the overlay bitmap.
        touch(drawing, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drawing, MotionEvent.ACTION_MOVE, 200, 150);
        touch(drawing, MotionEvent.ACTION_UP, 300, 300);
        assertTrue(inked(drawn(drawing)) > 0);
        // The eraser clears the whole overlay, so the count drops to exactly 0.
        Screen.click(root.findViewById(com.quatadex.android.R.id.quatadex_feedback_overlay_eraser));
        assertEquals(0, inked(drawn(drawing)));
        // A second stroke is drawn so the strokes file sent with the report is not blank.
        touch(drawing, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drawing, MotionEvent.ACTION_UP, 200, 100);

        // The first report click only opens the form popup; the empty report list shows nothing
        // has been sent yet.
        Screen.click(root.findViewById(com.quatadex.android.R.id.quatadex_feedback_overlay_report));
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(form.isShowing());
        assertTrue(server.reports.isEmpty());
        ((TextView) form.getContentView().findViewById(com.quatadex.android.R.id.quatadex_report_title)).setText("Price");
        ((TextView) form.getContentView().findViewById(com.quatadex.android.R.id.quatadex_report_message_edit)).setText("The price is cut off");
        ((TextView) form.getContentView().findViewById(com.quatadex.android.R.id.quatadex_report_contact_edit)).setText("aung@example.com");
        // With the form dismissed, a second report click sends the report and closes the editor,
        // and the text typed into the form still reaches the server.
        form.dismiss();
        Screen.click(root.findViewById(com.quatadex.android.R.id.quatadex_feedback_overlay_report));
        assertFalse(editor.isShowing());

        // The first recorded report carries its fields under "data"; the issue id has to be
        // present and non-empty.
        JSONObject data = server.reports.get(0).getJSONObject("data");
        assertEquals("FEEDBACK", data.getString("type"));
        assertEquals("Price", data.getString("title"));
        assertEquals("The price is cut off", data.getString("message"));
        assertEquals("aung@example.com", data.getString("contact"));
        assertFalse(data.getString("issueid").isEmpty());
        // File 0 is the screenshot and file 1 is the strokes layer; a screenshot as wide as the
        // details window shows that the whole window was captured.
        List<byte[]> files = server.reportFiles.get(0);
        Bitmap screenshot = BitmapFactory.decodeByteArray(files.get(0), 0, files.get(0).length);
        Bitmap strokes = BitmapFactory.decodeByteArray(files.get(1), 0, files.get(1).length);
        assertEquals(details.getWindow().getDecorView().getWidth(), screenshot.getWidth());
        assertTrue(inked(screenshot) > 0);
        assertTrue(inked(strokes) > 0);
        assertEquals("Report sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withFeedbackDisabledTheEditorSpraysAndSendsTheScreenshotAlone() throws Exception {
        // The flag is set before the screen opens so the SDK starts in this mode, which uses
        // different notification text and different overlay view ids.
        QuataDexApp.config.feedbackDisabled = true;
        Activity details = screen();
        // Puts a 200 by 200 GLSurfaceView into the captured screen; the last check reads the
        // screenshot pixel at (4, 100).
        details.addContentView(new GLSurfaceView(details), new android.view.ViewGroup.LayoutParams(200, 200));
        Screen.text(details.getWindow().getDecorView());
        assertEquals("Tap to report a problem with a screenshot", notification(REPORT).extras.getString(Notification.EXTRA_TEXT));
        tap(notification(REPORT));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.text(root);
        Screen.settle(300);
        DrawingView drawing = (DrawingView) root.findViewById(com.quatadex.android.R.id.quatadex_overlay);
        // With the spray tool, down and one move leave ink even though no up event follows.
        Screen.click(root.findViewById(com.quatadex.android.R.id.quatadex_overlay_spray));
        touch(drawing, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drawing, MotionEvent.ACTION_MOVE, 160, 100);
        assertTrue(inked(drawn(drawing)) > 0);
        // This button sends at once with no form, so the type is SCREENSHOT and the title is
        // empty.
        Screen.click(root.findViewById(com.quatadex.android.R.id.quatadex_overlay_go_report));
        JSONObject data = server.reports.get(0).getJSONObject("data");
        assertEquals("SCREENSHOT", data.getString("type"));
        assertEquals("", data.getString("title"));
        byte[] shot = server.reportFiles.get(0).get(0);
        int placeholderBorder = BitmapFactory.decodeByteArray(shot, 0, shot.length).getPixel(4, 100);
        // The hex string is the assertion message, so a failure prints the pixel's value.
        assertTrue(Integer.toHexString(placeholderBorder), Color.red(placeholderBorder) < 200);
    }

    @Test
    public void testersAreOfferedAndTheChosenOneSignsInFromTheLoginNotification() throws Exception {
        Activity details = screen();
        // When the screen opens, the SDK shows a dialog listing the testers; clicking item 0 picks
        // the first tester, and a sign-in notification follows.
        Dialog identify = ShadowDialog.getLatestDialog();
        String offered = Screen.text(identify.getWindow().getDecorView());
        assertTrue(offered, offered.contains("Who is testing?") && offered.contains("Mya") && offered.contains("Zaw"));
        ((android.app.AlertDialog) identify).getListView().performItemClick(null, 0, 0);
        Screen.settle(300);
        Notification login = notification(LOGIN);
        assertEquals("Tap to sign in as mya", login.extras.getString(Notification.EXTRA_TEXT));
        tap(login);
        // After confirming, the chosen tester's contact is stored under "Contact" in the
        // "QuataDexFeedback" preferences.
        Screen.confirm();
        assertEquals("mya@example.com", details.getSharedPreferences("QuataDexFeedback", Context.MODE_PRIVATE).getString("Contact", ""));
    }

    @Test
    public void withoutTestersTheSdkSaysItCannotIdentifyAndStillOffersReports() throws Exception {
        // An empty tester list leads to a toast instead of a dialog; the report notification is
        // still posted, but no sign-in notification is.
        server.setTesters(new JSONArray());
        screen();
        assertEquals("No eMyan tester identified; reports go without a name",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(notification(REPORT));
        assertNull(notification(LOGIN));
    }

    @Test
    public void theUpdateNotificationOpensTheUpdatesAddress() throws Exception {
        screen();
        Notification update = notification(UPDATE);
        assertEquals("Version 1.3.0-beta: Test build with the new checkout", update.extras.getString(Notification.EXTRA_TEXT));
        // Sending the intent may start other activities first, so the loop skips started intents
        // until it reaches an ACTION_VIEW one; if none is found, view stays null and reading its
        // data throws.
        update.contentIntent.send();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(server.baseUrl + "static/download/emyan-1.3.0-beta.apk", view.getData().toString());
    }

    @Test
    public void bitmapsAreDownloadedOnceAndDecodedIntoViews() throws Exception {
        // Only the first load goes to the server and needs the settle. The second load has no
        // settle before its check, so its callback must run during load() and hand back a bitmap
        // equal to the first.
        final List<Bitmap> loaded = new ArrayList<Bitmap>();
        BitmapLoader.LoadCallback callback = new BitmapLoader.LoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, String url) {
                loaded.add(bitmap);
            }
        };
        BitmapLoader loader = new BitmapLoader();
        loader.load(server.baseUrl + "static/goods/tea.png", callback);
        Screen.settle(300);
        assertEquals(64, loaded.get(0).getWidth());
        loader.load(server.baseUrl + "static/goods/tea.png", callback);
        assertEquals(loaded.get(0), loaded.get(1));

        // Writes a 30 by 20 PNG into the cache directory; after loading it by path, the main
        // looper is idled so the result posted to the view is applied before its width is read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new AsyncImageLoader(view).load(file.getPath());
        Screen.settle(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(30, view.getDrawable().getIntrinsicWidth());
    }
}
