/*
 * Tests the settings screen from a fresh install: the cache size shown and cache clearing,
 * switching language, downloading and installing a newer version through DownloadManager and its
 * completion receiver, logging out, and the WeChat entry activity. Screens are driven with
 * Screen.step strings such as "click:id", which return the activity a step leads to.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.peltetor.config.ApiConfig;
import com.peltetor.service.DownloadBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTest {

    @Before
    public void install() {
        // Follows the splash screen to its end before each test, so first-run setup is done.
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearingMakesItZero() throws Exception {
        // 1536 bytes in a cache subdirectory are shown as "1.50K" (1536 / 1024 = 1.5, with two
        // decimals); after clearing, the size reads "0K" and the file is gone.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        Activity settings = Screen.start(SettingActivity.class, new Intent());
        TextView size = (TextView) settings.findViewById(R.id.cache_size);
        assertEquals("1.50K", size.getText().toString());
        // The first click opens the clearing prompt, and the second presses its confirm button.
        Screen.step(settings, "click:lly1");
        Screen.step(settings, "click:confirm");
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void switchingLanguageChangesTheMainTabsLabels() {
        Activity settings = Screen.start(SettingActivity.class, new Intent());
        Screen.step(settings, "click:lly4");
        // Choosing English returns the main tabs, with English labels and a cookie that ends in
        // ";lang=en_us".
        Activity main = Screen.step(settings, "click:lang_en");
        assertTrue(main instanceof MainTabActivity);
        assertEquals("Me", ((TextView) main.findViewById(R.id.tab_mine)).getText().toString());
        assertEquals("Home", ((TextView) main.findViewById(R.id.tab_home)).getText().toString());
        assertTrue(ApiConfig.userPrefs.getString("cookie", "").endsWith(";lang=en_us"));
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledAndTheSameVersionIsCurrent() {
        // The storage permission is granted first so the settings screen goes on to queue the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = Screen.start(SettingActivity.class, new Intent());
        Screen.step(settings, "click:lly5");
        Screen.step(settings, "click:dialog_btn");
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        // The download id is read back from the "downloadid" preferences, with -1 when it is
        // missing.
        long id = settings.getSharedPreferences("downloadid", Context.MODE_PRIVATE).getLong("dldid", -1);
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        assertEquals(server.baseUrl + "static/download/emyan-1.3.0.apk", shadowOf(request).getUri().toString());
        // The request is marked successful and the completion broadcast is delivered to the
        // receiver with the same id. Because the receiver starts the installer from the
        // application context, the intent has to carry FLAG_ACTIVITY_NEW_TASK.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        new DownloadBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("1.3.0.apk"));

        // Once the server's latest version is no newer, checking again only shows the
        // latest-version toast.
        server.setLatestVersion("1.2.0");
        Screen.step(settings, "click:lly5");
        assertEquals("This is the latest version | ", Screen.toast());
    }

    @Test
    public void logoutEndsTheSessionAndKeepsTheLabels() {
        // Signs in and records the "home" label, so the test can check that logout clears only the
        // session values.
        Screen.login("0912345678", "123456");
        String home = ApiConfig.prefs.getString("home", "");
        Activity settings = Screen.start(SettingActivity.class, new Intent());
        Screen.step(settings, "click:logout");
        assertTrue(settings.isFinishing());
        assertEquals("", ApiConfig.userPrefs.getString("login", ""));
        assertEquals("", ApiConfig.userPrefs.getString("cookie", ""));
        assertEquals(home, ApiConfig.prefs.getString("home", ""));
        assertTrue(Screen.find(Screen.mainTab("3"), "go_login").isShown());
    }

    @Test
    public void weChatEntryOpensTheAppAndShowsTheMessagesExtraInformation() {
        // With extInfo, the entry activity shows it in a toast and finishes; without it, the entry
        // activity starts the splash screen.
        Activity entry = Screen.start(com.peltetor.emyan.wxapi.WXEntryActivity.class, new Intent().putExtra("extInfo", "goods 11"));
        assertTrue(entry.isFinishing());
        assertEquals("goods 11 | ", Screen.toast());
        Screen.start(com.peltetor.emyan.wxapi.WXEntryActivity.class, new Intent());
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
