/*
 * Single entry point that owns one login, one update and one report notification and forwards show
 * and hide requests to them. getInstance creates it lazily from the application context, so all
 * three notifications hold that context rather than an activity.
 */
package com.quatadex.android.notification;

import android.content.Context;

import com.quatadex.android.log.AppLog;
import com.quatadex.android.protocol.identity.Identity;
import com.quatadex.android.protocol.update.UpdateInfo;

public class NotificationController {

    private static final String tag = NotificationController.class.getSimpleName();

    LoginNotification loginNotification;
    UpdateNotification updateNotification;
    ReportNotification reportNotification;

    private static NotificationController instance;


    /**
     * Returns the shared NotificationController, creating it from the
     * application context of the given context on first use.
     *
     * @param context Any context of the application.
     * @return The NotificationController
     */
    public static NotificationController getInstance(Context context) {
        if(instance == null) {
            // Later calls return this instance whatever context they pass.
            instance = new NotificationController(context.getApplicationContext());
        }
        return instance;
    }

    private NotificationController(Context context) {

        loginNotification = new LoginNotification(context);
        updateNotification = new UpdateNotification(context);
        reportNotification = new ReportNotification(context);
    }

    public void clearNotifications() {
        AppLog.debug(tag, "Removing status bar notification");

        loginNotification.hide();
        updateNotification.hide();
        // The report notification has stop instead of hide; stop also turns off activity tracking
        // and removes its lifecycle listener.
        reportNotification.stop();
    }

    public void showUpdate(UpdateInfo info){
        this.updateNotification.showUpdate(info.response, info.url);
    }

    public void showLogin(Identity identity){
        // Must come before show, which returns without posting anything while the identity is
        // null.
        this.loginNotification.identity = identity;
        this.loginNotification.show(identity.getLogin());
    }

    public void showLastLogin(){
        this.loginNotification.showLastLogin();
    }

    public void showPendingUpdate(){
        this.updateNotification.show();
    }

    public void showReport() {
        this.reportNotification.start();
    }

}
