/*
 * Decides where the app goes after the splash screen. When the "have_data" preference is "1", it
 * waits three seconds and opens the main tab; otherwise it clears the preferences through
 * settingsEditor, loads the language dictionary and opens the guide at once. In both cases it then
 * copies "cookie" from prefs into userPrefs when userPrefs holds none.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.peltetor.common.HtmlHelper;
import com.peltetor.config.ApiConfig;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    boolean isFirstIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 获取是否第一次进入
        isFirstIn = ApiConfig.prefs.getBoolean("isFirstIn", true);
        if (ApiConfig.prefs.getString("have_data", "").equals("1")) {
            // The delayed runnable goes to a Handler made on the main thread, so goToMain runs
            // there three seconds later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //启动主Activity
                    goToMain();
                }
            }, 3000);
        } else {
            // 清空SharedPreferences中的数据
            ApiConfig.settingsEditor.clear();
            // commit writes the cleared preferences synchronously, before the dictionary is
            // loaded.
            ApiConfig.settingsEditor.commit();

            HtmlHelper.loadLanguageDictionary(this);

            // 引导页界面
            goToGuide();
        }
        // Copies the cookie from prefs via userPrefsEditor when userPrefs has none and prefs has one.
        if (ApiConfig.userPrefs.getString("cookie", "").length() < 1 && ApiConfig.prefs.getString("cookie", "").length() > 0) {
            // 将新cookie重新赋值
            ApiConfig.userPrefsEditor.putString("cookie", ApiConfig.prefs.getString("cookie", ""));
            ApiConfig.userPrefsEditor.apply();
        }
    }


    /**
     * 转到主界面
     */
    private void goToMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        // finish removes the splash screen, so Back from the next screen does not return to it.
        finish();
    }

    /**
     * 转到引导界面
     */
    private void goToGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }
}
