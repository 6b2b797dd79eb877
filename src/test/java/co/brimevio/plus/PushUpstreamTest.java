/*
 * Simulates a crash while the push server is unreachable, then starts the SDK again on the same
 * storage with the server back on the same port. It checks that the stored crash message is sent
 * once, stamped, and then removed from storage. pointSdkAt rewrites the SDK's upstream endpoint so
 * both phases target the one port.
 */
package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import app.component.BrimevioComponent;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import co.brimevio.plus.internal.ComponentLocator;
import co.brimevio.plus.internal.CoreInitializer;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushUpstreamTest {
    private PushServer server;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        if (server != null) server.stop();
    }

    /**
     * Sets the endpoint at runtime through the SDK's config.
     */
    private static void pointSdkAt(int port) {
        ComponentLocator.getInstance().getComponent(BrimevioComponent.class).getConfig()
                .updateConfig("http_endpoint", "http://127.0.0.1:" + port + "/upstream/");
    }

    /**
     * The app crashes while the push server is down: the SDK stores the crash message, and after
     * the SDK starts again on the same storage it reaches the server, stamped, once it is up.
     */
    @Test
    public void crashWhileServerIsDownIsDeliveredAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opening and stopping a probe server yields a port where nothing listens, so the first
        // sends fail.
        PushServer probe = new PushServer();
        int port = probe.port();
        probe.stop();
        pointSdkAt(port);
        CaocConfig.Builder.create().enabled(false).apply();

        IllegalStateException crash = new IllegalStateException("boom");
        crash.setStackTrace(new StackTraceElement[] {new StackTraceElement("com.selvivio.customer.activities.HomeActivity", "onCreate", "HomeActivity.java", 1)});
        // Calling the default handler directly, rather than throwing, reports the crash without
        // ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        SharedPreferences store = app.getSharedPreferences("brimevio_messages", Context.MODE_PRIVATE);
        // The crash is the only message stored while the server is down.
        assertEquals(1, store.getAll().size());

        CoreInitializer restarted = new CoreInitializer();
        // The restart is split so the server can come up on the old port between preInitialize and
        // postInitialize.
        restarted.preInitialize(app);
        server = new PushServer(port);
        server.addApp("selvivio_customer", new PushServer.App("p", "a", "k", "s"));
        restarted.postInitialize(app).blockingAwait();
        Host.runUntil(() -> server.parcels.size() == 1);

        JsonObject parcel = server.parcels.get(0);
        JsonObject message = parcel.getAsJsonArray("t67").get(0).getAsJsonObject();
        assertFalse(message.get("brimevio_related").getAsBoolean());
        // The time stamp is a string made only of digits.
        assertTrue(message.get("time").getAsString().matches("[0-9]+"));
        assertEquals("selvivio_customer", parcel.get("app_id").getAsString());
        assertEquals(app.getPackageName(), parcel.get("package_name").getAsString());
        // Storage empties once the server has taken the parcel.
        Host.runUntil(() -> store.getAll().isEmpty());
    }
}
