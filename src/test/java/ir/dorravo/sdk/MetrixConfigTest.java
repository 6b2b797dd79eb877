/*
 * Checks that a failed config download leaves the SDK's defaults in place, and that a later
 * activity resume fetches the config again. A free port is found by starting and stopping a stub,
 * and that dead URL is saved as the CDN address so the first fetch fails. A new stub is then
 * started on the same port with one changed value.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.selvivio.customer.activities.IntroActivity;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.ComponentHolder;
import ir.dorravo.internal.SDKConfig;
import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MetrixConfigTest {
    private AnalyticsServer cdn;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        if (cdn != null) cdn.stop();
    }

    /**
     * Reads the current config through the SDK's internal component on every call, so the waits
     * below see updates.
     */
    private static SDKConfig config() {
        return ComponentHolder.INSTANCE.getMetrixInternalComponent().getServerConfig().config();
    }

    /** With the config server down the defaults stay; the next screen's resume asks again and gets it. */
    @Test
    public void configFetchFailureKeepsDefaultsAndIsRetriedOnTheNextResume() throws Exception {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        // The probe is started and stopped only to learn a port that was just free and is now
        // closed.
        AnalyticsServer probe = AnalyticsServer.start();
        int port = probe.port();
        probe.stop();
        // commit writes synchronously, so the dead URL is in place before the splash screen starts
        // the SDK.
        RuntimeEnvironment.getApplication().getSharedPreferences("metrix_store", Context.MODE_PRIVATE).edit()
                .putString("metrix_cdn_url", probe.url()).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        Host.runUntil(() -> analytics.ofType("sessionStart").size() == 1);
        // Gives the failing fetch time to complete, because the session start wait does not depend
        // on it.
        Thread.sleep(500);
        // 30000 ms and 50 are the defaults expected while no config has been fetched.
        assertEquals(30000L, config().sessionConfig().sessionEndDelay());
        assertEquals(50, config().getMaxEventAttributesCount());

        cdn = new AnalyticsServer(port);
        // Only maxEventAttributesCount changes. The unchanged session end delay afterwards shows
        // the other values stay as they were.
        cdn.config("YOUR_METRIX_APP_ID").addProperty("maxEventAttributesCount", 5);
        // IntroActivity is built from the intent that splash started, and its resume triggers the
        // second fetch.
        Robolectric.buildActivity(IntroActivity.class, next).setup();
        Host.runUntil(() -> config().getMaxEventAttributesCount() == 5);
        assertEquals(30000L, config().sessionConfig().sessionEndDelay());
    }
}
