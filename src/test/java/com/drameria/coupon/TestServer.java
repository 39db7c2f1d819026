package com.drameria.coupon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drameria.coupon.network.HttpHelper;
import com.sun.net.httpserver.HttpServer;

import couponapi.CouponApiServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the coupon API stand-in for the app, and waits for the app's answers. */
public final class TestServer {
    private TestServer() {
    }

    public static HttpServer start(String dataFile) throws IOException {
        HttpServer server = CouponApiServer.start(0, Paths.get(dataFile));
        System.setProperty(HttpHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
