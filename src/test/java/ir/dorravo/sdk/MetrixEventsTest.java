/*
 * Runs the splash and intro screens against the host application's analytics stub and checks what
 * the SDK sends and what it keeps back. pointSdkAt is a helper that the attribute limits test also
 * uses to redirect the SDK's server URL through its preferences.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.IntroActivity;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MetrixEventsTest {
    private AnalyticsServer analytics;

    @Before
    public void setUp() {
        // The host application owns the stub, which is stopped in tearDown; this class only keeps
        // a reference to it.
        analytics = HostApplication.standIns.analytics;
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * Writes metrix_server_url into the metrix_store preferences with commit. Call it before any
     * event is recorded, as the attribute limits test does.
     */
    static void pointSdkAt(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("metrix_store", Context.MODE_PRIVATE)
                .edit().putString("metrix_server_url", url).commit();
    }

    /**
     * Splash tracks its opening and the session start goes at once, taking it along; intro's
     * continue button event waits in the store below the threshold of 2.
     */
    @Test
    public void trackedEventsReachTheServerStampedAndLeaveTheStore() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The intent that splash started is kept so the intro screen can be built from it below.
        Intent next = Host.nextStartedActivity();
        // Two arrivals are expected: the event named slxkg and the session start that carried it
        // along.
        Host.runUntil(() -> analytics.events().size() == 2);
        AnalyticsServer.Event splash = analytics.events("slxkg").get(0);
        assertEquals("YOUR_METRIX_APP_ID", splash.appId);
        assertEquals("custom", splash.json.get("type").getAsString());
        JsonObject system = splash.json.getAsJsonObject("systemAttributes");
        // The store attribute is expected to be Bazaar for this build.
        assertEquals("Bazaar", system.get("store").getAsString());
        assertEquals("com.selvivio.customer", splash.json.getAsJsonObject("appInfo").get("packageName").getAsString());
        assertTrue(splash.json.getAsJsonObject("connectionInfo").has("connectionType"));
        // Only the presence of these fields is checked, because their values vary from run to run.
        assertTrue(splash.json.getAsJsonObject("config").has("timestamp"));
        assertEquals(1, analytics.ofType("sessionStart").size());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(R.id.bt_next).performClick();
        // Pending events live in the metrix_event_store preferences with one entry each, so the
        // entry count is the number waiting.
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE);
        Host.runUntil(() -> store.getAll().size() == 1);
        // The kjxuf event has not reached the stub while it is still sitting in the store.
        assertEquals(0, analytics.events("kjxuf").size());
    }
}
