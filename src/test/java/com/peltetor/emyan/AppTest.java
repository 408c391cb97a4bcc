package com.peltetor.emyan;

import com.quatadex.android.feedback.base.BitmapCache;
import com.quatadex.android.report.ReportManager;
import com.quatadex.android.notification.NotificationController;
import com.quatadex.android.util.ActivityTracker;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;

import shopserver.ShopServer;

/**
 * Base of the app's tests: the shop server stand-in runs on this machine, back at its seed data
 * before each test; each test starts from a newly installed app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        // setContentHandlerFactory may be set only once per JVM, so later test classes land in the
        // catch below.
        hostLikeAndroid();
    }

    /**
     * On Android, URLConnection.getContent() hands pictures over as a stream; a desktop JVM turns
     * them into AWT image sources. The tests' JVM is made to answer as Android does.
     */
    private static void hostLikeAndroid() {
        try {
            URLConnection.setContentHandlerFactory(new ContentHandlerFactory() {
                @Override
                public ContentHandler createContentHandler(String mimetype) {
                    // Returning null for other types leaves those to the JVM's default handlers.
                    return !mimetype.startsWith("image/") ? null : new ContentHandler() {
                        @Override
                        public Object getContent(URLConnection connection) throws IOException {
                            return connection.getInputStream();
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class of this JVM
        }
    }

    @Before
    public void resetServer() {
        // Each test starts from the seed data, whatever the previous test changed.
        server.reset();
    }

    /** Makes the server answer this API path with {"success":false} and the given HTTP status. */
    protected static void failing(String apiPath, int status) {
        // Stays in effect until server.failing is cleared.
        server.failing.put("/api/" + apiPath, status);
    }

    /** The order form as "buy now" on a goods' details opens it: one of the goods at its price. */
    protected static Activity buyNow(String goodsId, String attrId, String priceId, String price, String cash) {
        // all_price equals price because buy_number is always 1.
        return Screen.start(ConfirmOrderActivity.class, new Intent().putExtra("goodsID", goodsId).putExtra("attrID", attrId)
                .putExtra("buy_number", "1").putExtra("priceId", priceId).putExtra("price", price).putExtra("all_price", price)
                .putExtra("type", "0").putExtra("cash", cash).putExtra("unit", "Ks"));
    }

    /** An address of the seeded user's on the server. */
    protected static void address(String addrId, boolean isDefault, String user, String street, String mobile, String telephone) throws Exception {
        // Always stored for user "1", the seeded user, in Kamaryut, Yangon.
        server.addresses("1").add(new JSONObject().put("addrId", addrId).put("defaultFlag", isDefault ? "1" : "0").put("deliveryUser", user)
                .put("deliveryName", street).put("provinceName", "Kamaryut").put("cityName", "Yangon").put("mobile", mobile)
                .put("telephone", telephone).put("postCode", ""));
    }

    /** The bug-report SDK keeps one of these per process; the next test's app starts its own. */
    @After
    public void forgetSdkSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[]{NotificationController.class, ActivityTracker.class, ReportManager.class, BitmapCache.class}) {
            // Each listed class must declare a static field named instance; if one is missing,
            // getDeclaredField throws and the test fails.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // The target is null because the field is static.
            instance.set(null, null);
        }
    }
}
