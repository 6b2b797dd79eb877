package co.brimevio.plus.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import co.brimevio.plus.internal.CoreInitializer;
import com.google.gson.JsonArray;
import com.selvivio.customer.activities.SplashActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushSessionRestartTest {
    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** The process ends while the user is on the splash screen; the session kept in the SDK's
     * storage reaches the server when the SDK starts again. */
    @Test
    public void sessionLeftOpenIsSentAfterRestart() {
        PushServer server = HostApplication.standIns.push;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        SharedPreferences store = app.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE);
        // Waiting for the stored flow, not just for setup, makes sure the session is kept before
        // the restart; otherwise the restart could find nothing to send.
        Host.runUntil(() -> store.getString("session_flow", "").contains("SplashActivity"));

        // Running preInitialize again on the same application starts the SDK anew, and it has only
        // the stored session to send.
        new CoreInitializer().preInitialize(app);
        Host.runUntil(() -> server.parcels.stream().anyMatch(p -> p.has("t82")));
        JsonArray flow = server.parcels.stream().filter(p -> p.has("t82")).findFirst().get()
                .getAsJsonArray("t82").get(0).getAsJsonObject().getAsJsonArray("flow");
        // A size of 1 shows that the restart itself added no screen to the sent flow.
        assertEquals(1, flow.size());
        assertEquals("SplashActivity", flow.get(0).getAsJsonObject().get("name").getAsString());
    }
}
