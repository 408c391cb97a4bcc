package com.peltetor.emyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

/**
 * Drives the app as a user would: starts activities, lets the main looper run the server's
 * answers, follows the activities the app starts, and reads or saves what the screen shows.
 */
public class Screen {

    /**
     * Lets queued work and the server's answers run: for at least ms milliseconds of real time,
     * then until the shop server has been quiet for a while.
     */
    public static void settle(long ms) {
        // Sleeping 20 ms per round lets the server's threads answer in real time between runs of
        // the main looper.
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while ((System.currentTimeMillis() - start < ms || !ShopServer.start().quietFor(150))
                && System.currentTimeMillis() - start < 15000);
        // One last run handles whatever the final answers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the app's clock, for delayed work such as the splash screen's wait. */
    public static void wait(Duration duration) {
        // idleFor moves the paused looper's clock forward rather than waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Robolectric's ActivityThread has no system context, which LocalActivityManager needs to
     * start the main tabs' pages; the application's base context stands in for it.
     */
    private static void prepareHost() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field field = thread.getClass().getDeclaredField("mSystemContext");
            field.setAccessible(true);
            // Only filled when empty, so a context already in place is kept.
            if (field.get(thread) == null) {
                field.set(thread, RuntimeEnvironment.getApplication().getBaseContext());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Weak keys let activities of earlier tests be collected; resume needs the controller kept
     * here.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        prepareHost();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        settle(200);
        return controller.get();
    }

    /** Comes back to an activity, as when the screen on top of it closes. */
    public static void resume(Activity activity) {
        // Only activities opened through start have a controller here; any other gives a null one.
        controllers.get(activity).pause().resume();
        settle(200);
    }

    /**
     * Starts every activity of the app's that it asked for, in turn, and returns the last one.
     * Intents for other apps (camera, gallery, dialer) are left to the caller.
     */
    public static Activity follow(Activity current) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component are for other apps; they are taken off the queue but not
            // started.
            if (next.getComponent() == null) {
                continue;
            }
            try {
                // Each started activity becomes current, and anything it starts is queued for the
                // next round.
                current = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    /**
     * Starts the activity the caller started for a result and, once it has finished, hands its
     * result back to the caller.
     */
    public static Activity forResult(Activity caller) {
        // This is null when the caller started nothing for a result, failing on the next line.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        Activity callee;
        try {
            callee = start(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The result goes back at once only if the callee finished while starting; otherwise the
        // caller calls returnResult later.
        if (callee.isFinishing()) {
            returnResult(caller, callee);
        }
        return callee;
    }

    /** Hands the result of an activity that has finished back to the one that started it. */
    public static void returnResult(Activity caller, Activity callee) {
        // The callee's own intent is passed as the request, matching it to the caller's start.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle(200);
    }

    /** The main tabs as the app opens them, with "status" choosing the tab. */
    public static MainTabActivity mainTab(String status) {
        MainTabActivity main = start(MainTabActivity.class, new Intent().putExtra("status", status));
        settle(200);
        return main;
    }

    public static void click(View view) {
        view.performClick();
        settle(200);
    }

    /** Taps the positive button of the dialog on top. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle(200);
    }

    /** Taps row position of a list or grid. */
    public static void clickItem(AdapterView<?> list, int position) {
        // A fresh row view is built for the click, and the position doubles as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle(200);
    }

    /** Like findViewById, but only among shown views, also inside the pages the main tabs embed. */
    private static View findIn(View view, int id) {
        // Hidden subtrees are skipped so a page that is not shown cannot shadow the shown copy of
        // an id.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list with this id that is on screen, among the pages of a pager. */
    public static ListView visibleList(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Lays the window out first; without sizes every view would fail the width check below.
        text(root);
        return visible(root, id);
    }

    private static ListView visible(View view, int id) {
        // Pager pages off screen have no width or no visible rect, leaving only the shown page's
        // list.
        if (view.getVisibility() != View.VISIBLE || !view.isShown() || view.getWidth() == 0) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = visible(((ViewGroup) view).getChildAt(i), id);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Flings the list to its end, as a user does to load more. */
    public static void scrollToEnd(AbsListView list) {
        try {
            // The listener the app set is private to AbsListView, so it is reached by reflection.
            java.lang.reflect.Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(list);
            int total = list.getAdapter().getCount();
            listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            // With 17 rows this reports rows 15 and 16 visible, so the last row is on screen.
            listener.onScroll(list, total - 2, 2, total);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle(200);
    }

    /** Pulls the list down, as a user does to refresh it: the spinner shows, then the app reloads. */
    public static void refresh(Activity activity, View list) {
        android.support.v4.widget.SwipeRefreshLayout parent = (android.support.v4.widget.SwipeRefreshLayout) list.getParent();
        // The spinner is set first, as a pull would, so the app's handling finds it showing.
        parent.setRefreshing(true);
        try {
            java.lang.reflect.Field field = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) field.get(parent)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle(200);
    }

    /** The view with this id in the popup or dialog on top, or else in the activity. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // The popup is checked before the dialog and both before the activity, so an id in several
        // of them resolves to the topmost.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
            return popup.getContentView().findViewById(id);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        // Laying out first lets lists create their rows before the search.
        text(activity.getWindow().getDecorView());
        View view = findIn(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /**
     * One step of a user: click:id, item:id=position, type:id=text, back, notification:text (taps
     * the status bar notification that says it) or wait:ms; returns the activity on top.
     */
    public static Activity step(Activity activity, String step) {
        if (step.startsWith("click:")) {
            click(find(activity, step.substring(6)));
        } else if (step.startsWith("item:")) {
            // The limit of 2 lets the typed text itself contain "=".
            String[] item = step.substring(5).split("=", 2);
            clickItem((AdapterView<?>) find(activity, item[0]), Integer.parseInt(item[1]));
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            ((TextView) find(activity, field[0])).setText(field[1]);
            settle(300);
        } else if (step.equals("back")) {
            activity.onBackPressed();
            settle(300);
        } else if (step.startsWith("notification:")) {
            for (Notification notification : notifications()) {
                // Every notification whose text matches is tapped, not just the first.
                if (notificationText(notification).contains(step.substring(13))) {
                    try {
                        notification.contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new IllegalStateException(e);
                    }
                    settle(300);
                }
            }
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
        }
        // Each step ends by following whatever activities it started.
        return follow(activity);
    }

    /** Signs in through the login screen and returns it. */
    public static Activity login(String phone, String password) {
        Activity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.telephone)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd)).setText(password);
        click(login.findViewById(R.id.login));
        return login;
    }

    /** The texts of the visible views under root, in screen order, laid out on a 480x800 screen. */
    public static String text(View root) {
        // A fixed 480x800 exact size keeps layout, and so the text order, the same on every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty texts are skipped, and every text is followed by " | ".
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String notificationText(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getString(Notification.EXTRA_TEXT);
    }

    /** The text of the latest toast, which the app shows in a view of its own. */
    public static String toast() {
        // This fails on a toast with no view of its own; show() reads those through their text
        // instead.
        return text(ShadowToast.getLatestToast().getView());
    }

    /** Prints the screen, with the dialog and popup on top of it, and saves it as target/screens/name.png. */
    public static void show(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + text(root));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + text(dialog.getWindow().getDecorView()));
            dialog.getWindow().getDecorView().draw(canvas);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("  popup: " + text(popup.getContentView()));
            popup.getContentView().draw(canvas);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + (ShadowToast.getLatestToast().getView() == null ? ShadowToast.getTextOfLatestToast() : toast()));
        }
        for (Notification notification : notifications()) {
            System.out.println("  notification: " + notificationText(notification));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
