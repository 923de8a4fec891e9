package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorbera.yementelphone.utils.AppController;

import java.util.function.BooleanSupplier;

import helpers.ApiConfig;

import org.robolectric.RuntimeEnvironment;

/** The tests' backend stand-in and a wait for answers that arrive on the main looper. */
public final class BackendTestSupport {

    private BackendTestSupport() {
    }

    /** A backend stand-in on a free port, with ApiConfig pointed at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Stops it (a test may have stopped it already), puts ApiConfig back and ends the request queue. */
    public static void stopServer(BackendServer server) {
        if (server != null) server.stop();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        if (app.requestQueue != null) app.requestQueue.stop();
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
