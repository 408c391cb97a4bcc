package com.peltetor.emyan;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
    }

    @Before
    public void resetServer() {
        server.reset();
    }
}
