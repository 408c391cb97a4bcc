/*
 * Checks the two ways the app can start: a first start goes through the guide pages to a home
 * screen filled from the server and stores that the first run is done, and a later start skips the
 * guide and goes straight to the main tabs.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsGuideThenHomeWithServerCategoriesAndGoods() {
        Activity guide = Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        // Jumps the pager to the last page, where the start button is clicked.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screen.click(guide.findViewById(R.id.iv_start_weibo));
        Activity main = Screen.follow(guide);
        Screen.settle(1000);
        String home = Screen.text(main);
        assertTrue(home, home.contains("Phones") && home.contains("Clothing") && home.contains("Prepaid cards"));
        assertTrue(home, home.contains("Smart Phone X") && home.contains("Green Tea") && home.contains("300000Ks"));
        // The flag defaults to true, so reading false shows the first run was recorded.
        assertEquals(false, main.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }

    @Test
    public void secondStartGoesStraightToMainTabs() {
        // This first start stores the flag, so the second start skips the guide; the three-second
        // wait lets the splash screen move on.
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Activity splash = Screen.start(SplashActivity.class, new Intent());
        Screen.wait(Duration.ofSeconds(3));
        assertTrue(Screen.follow(splash) instanceof MainTabActivity);
    }
}
