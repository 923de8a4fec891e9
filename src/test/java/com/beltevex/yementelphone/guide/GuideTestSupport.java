package com.beltevex.yementelphone.guide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import helpers.ApiConfig;

/** The city guide tests' backend stand-in and a wait for answers that arrive on the main looper. */
public final class GuideTestSupport {

    private GuideTestSupport() {
    }

    /** A backend stand-in on a free port, with ApiConfig pointed at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    public static void stopServer(BackendServer server) {
        try {
            if (server != null) server.stop();
        } catch (IllegalStateException alreadyStopped) {
            // a test that stopped it itself
        }
        ApiConfig.setBaseUrl("http://127.0.0.1:8080/api/");
    }

    /** Runs the main looper until condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }
}
