/*
 * Runs the app for a person to watch, not to assert on: the shop server is started once for the
 * class, and the single test either tours a first start and a second start or carries out a job
 * described by system properties. Each state reached is handed to Screen.show under a label, so
 * the output follows the order of the steps.
 */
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
 * shows (screenshots in target/screens). To run one job by hand instead:
 * -Dlogin=phone:password signs in first, -Dscreen=SomeActivity opens that screen with
 * -Dextras=key=value;key=value, and -Dsteps=click:id,item:id=position,type:id=text,back,
 * notification:text,wait:ms then works it,
 * printing the screen after each step.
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
        // When no screen property is given, the fixed tour runs instead of a job.
        if (screen.isEmpty()) {
            startAsNewUser();
            return;
        }
        // The splash screen is followed first so first-run setup is done before signing in.
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // "0912:pw" gives the phone number 0912 and the password pw; a value without a colon
            // throws, and any text after a second colon is dropped.
            Screen.show(Screen.login(login.split(":")[0], login.split(":")[1]), "login");
        }
        Intent intent = new Intent();
        // Each piece is split at its first '=', so "a=b=c" gives key a the value "b=c"; pieces
        // without '=' are skipped, including the single empty piece left when the property is
        // absent.
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // The name must be a class in this package; asSubclass throws if it is not an Activity.
        Activity activity = Screen.follow(Screen.start(Class.forName("com.peltetor.emyan." + screen).asSubclass(Activity.class), intent));
        Screen.show(activity, screen);
        int n = 0;
        // activity is reassigned because a step can lead to another screen; n numbers the output
        // as screen-1, screen-2 and so on, and empty pieces left by stray commas are skipped.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.isEmpty()) {
                activity = Screen.step(activity, step);
                Screen.show(activity, screen + "-" + (++n));
            }
        }
    }

    private void startAsNewUser() {
        System.out.println("== first start");
        Activity guide = Screen.follow(Screen.start(SplashActivity.class, new Intent()));
        Screen.show(guide, "guide");
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        // The start button is on the last guide page, at index count - 1.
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
        // The three-second wait lets the splash screen move on before it is followed.
        Screen.wait(Duration.ofSeconds(3));
        Activity again = Screen.follow(splash);
        Screen.settle(1500);
        Screen.show(again, "second-start");
    }
}
