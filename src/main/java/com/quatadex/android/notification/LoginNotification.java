/*
 * Posts a quick-login notification for one identity and turns a tap on it into a login dialog.
 * show builds the notification with a broadcast pending intent that carries the identity as JSON,
 * posts it, and registers this object both as receiver for that broadcast and as a lifecycle
 * listener. onReceive parses the JSON back and shows the dialog. onPause and onResume take the
 * notification and receiver down and put them back, while hide removes both. The identity field
 * must be set before show, as NotificationController.showLogin does.
 */
package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.R;
import com.quatadex.android.model.AppInfo;
import com.quatadex.android.dialog.LoginDialog;
import com.quatadex.android.log.AppLog;
import com.quatadex.android.protocol.identity.Identity;
import com.quatadex.android.util.NotificationUtils;
import com.quatadex.android.util.lifecycle.ListenerRegistry;
import com.quatadex.android.util.lifecycle.LifecycleHooks;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNotification extends BaseNotification {

    private static final String tag = LoginNotification.class.getSimpleName();

    /**
     * Both names are prefixed with the class's simple name, so the action reads
     * "LoginNotification/LOGIN" and the extra key "LoginNotification/LOGIN_EXTRA".
     */
    static final String ACTION_LOGIN = tag + "/LOGIN";
    static final String ACTION_LOGIN_EXTRA = tag + "/LOGIN_EXTRA";
    private Context context;
    private AppInfo appInfo;

    NotificationManager notificationManager;
    ListenerRegistry lifecycleRegistry;
    Notification notification;
    IntentFilter filter;
    /**
     * Set only after a show that got past its null checks, so showLastLogin before any such show
     * passes null and does nothing.
     */
    String loginName;
    Identity identity;

    public LoginNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        appInfo = QuataDexApp.appInfo;
        lifecycleRegistry = new ListenerRegistry(context, new LifecycleHooks(context));
    }

    PendingIntent createPendingIntent(Identity identity) {
        Intent intent = new Intent(LoginNotification.ACTION_LOGIN);
        intent.putExtra(LoginNotification.ACTION_LOGIN_EXTRA, identity.toJson());
        // Request code 0 with FLAG_UPDATE_CURRENT makes later calls reuse the same pending intent
        // and replace its extra, so a repeat show carries the newer identity JSON.
        return PendingIntent.getBroadcast(this.context, 0, intent,
                NotificationUtils.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Shows the last known logged in account
     */
    public void showLastLogin() {
        show(loginName);
    }

    /**
     * Shows a new quick-login notification
     *
     * @param accountLoginName The login name shown in the notification
     */
    public void show(String accountLoginName) {
        // Returns silently when there is no identity; NotificationController.showLogin sets it.
        if (identity == null || accountLoginName == null) {
            return;
        }

        String textLogin = context.getString(R.string.quatadex_notification_text_auto_login, accountLoginName);
        Notification notification = NotificationUtils.builder(context)
                .setContentTitle(appInfo.getName())
                .setContentText(textLogin)
                .setContentIntent(createPendingIntent(identity))
                .setTicker(textLogin)
                .build();

        this.notification = notification;
        // hide, onPause and onResume use the same id, so each of them targets this one
        // notification, and a repeat show replaces it in place.
        notificationManager.notify(352538, notification);

        filter = createIntentFilter();
        // The filter matches ACTION_LOGIN, the action of the pending intent, so a tap reaches
        // onReceive here.
        NotificationUtils.registerReceiver(context, this, filter);
        lifecycleRegistry.register(this);

        // Stored last, so it is recorded only once the notification has been posted.
        loginName = accountLoginName;
    }

    /**
     * Hides the login notification.
     */
    public void hide() {
        notificationManager.cancel(352538);

        // Also removing the lifecycle listener stops onResume from bringing the notification back;
        // loginName and identity are kept, so showLastLogin can post it again.
        NotificationUtils.unregisterReceiver(context, this);
        lifecycleRegistry.unregister(this);
    }

    IntentFilter createIntentFilter() {
        String category = context.getPackageName();

        String action = ACTION_LOGIN;

        IntentFilter filter = new IntentFilter(action);
        // The category is the app's package name.
        filter.addCategory(category);
        return filter;
    }

    @Override
    public void onResume() {
        notificationManager.notify(352538, notification);
        // filter stays null until the first show, so a resume before then registers no receiver.
        if (filter != null) {
            NotificationUtils.registerReceiver(context, this, filter);
        }
    }

    @Override
    public void onPause() {
        notificationManager.cancel(352538);

        NotificationUtils.unregisterReceiver(context, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String json = intent.getStringExtra(ACTION_LOGIN_EXTRA);
            // Reverses createPendingIntent: the extra holds identity.toJson() as a string.
            Identity id = Identity.fromJson(new JSONObject(json));
            LoginDialog dialog = new LoginDialog();
            dialog.show(context, id);

        } catch (JSONException exc) {
            // Malformed JSON is only logged and no dialog is shown.
            AppLog.error("QuataDex", "Could not read identify from json", exc);
        }
    }
}
