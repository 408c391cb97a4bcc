package com.peltetor.emyan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import shopserver.ShopServer;

/**
 * Starts the app on the shop server stand-in, the way a user would, and prints what each screen
 * shows (screenshots in target/screens). -Dscreen=SomeActivity opens that one screen instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        System.out.println("shop server at " + ShopServer.start().baseUrl);
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            Activity activity = Screen.start(Class.forName("com.peltetor.emyan." + screen).asSubclass(Activity.class), new Intent());
            Screen.show(Screen.follow(activity), screen);
            return;
        }
        System.out.println("== first start");
        Activity guide = Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.show(guide, "guide");
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screen.click(guide.findViewById(R.id.iv_start_weibo));
        Activity main = Screen.follow(guide);
        Screen.settle(1500);
        Screen.show(main, "home");
        Screen.click(main.findViewById(R.id.tab_cart));
        Screen.show(main, "cart");
        Screen.click(main.findViewById(R.id.tab_mine));
        Screen.show(main, "mine");
        System.out.println("== second start");
        Activity splash = Screen.start(SplashActivity.class, new Intent());
        Screen.wait(Duration.ofSeconds(3));
        Activity again = Screen.follow(splash);
        Screen.settle(1500);
        Screen.show(again, "second-start");
    }
}
