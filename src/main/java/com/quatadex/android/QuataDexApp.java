package com.quatadex.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatadex.android.task.IdentifyTask;
import com.quatadex.android.task.TaskRunner;
import com.quatadex.android.notification.NotificationController;
import com.quatadex.android.task.ActionTask;
import com.quatadex.android.model.AppInfo;
import com.quatadex.android.model.SessionInfo;
import com.quatadex.android.util.ActivityTracker;

import java.io.File;

/**
 * The SDK's entry point: the host app calls init once from its Application.
 */
public class QuataDexApp {

    /**
     * All three are null until init has run.
     */
    public static Config config;
    public static AppInfo appInfo;
    public static SessionInfo session;

    /**
     * Keeps the app's settings, name and session and starts tracking its screens, then shows the
     * report notification and asks the SDK's server who is testing.
     */
    public static void init(Context context, String appKey, String channel) {
        // The application context is kept, because the tracker and the notifications outlive any
        // one activity.
        final Context app = context.getApplicationContext();
        String name = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        config = new Config(appKey, channel, name);
        // The app's label serves as both the config's identify name and the app info name.
        appInfo = new AppInfo("", null, name);
        // The session is read from quatadex_session.json in the app's files directory.
        session = SessionInfo.fromFile(new File(app.getFilesDir(), "quatadex_session.json"));
        ActivityTracker.getInstance(app).start();
        // IdentifyTask gets a handler on the main looper.
        new TaskRunner().run(new ActionTask() {
            @Override
            public void execute() {
                NotificationController notifications = NotificationController.getInstance(app);
                notifications.showReport();
                new IdentifyTask(app, notifications, new Handler(Looper.getMainLooper())).start();
            }
        });
    }
}
