/*
 * Walks from splash to intro and leaves the app, then checks the session start and the delayed
 * session stop reported to the stub. The server config sets the end threshold to 2000 ms, and the
 * test waits until the SDK holds that value. It then waits for the session end work to be
 * enqueued, advances the main looper until the stop arrives, and compares the two events.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivio.customer.activities.IntroActivity;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.di.ComponentHolder;
import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MetrixSessionTest {

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * Splash, intro, then the app is left: the session's start goes at once, its stop with both
     * screens once the session end delay from the server's config (2 s, not the default 30 s) passed.
     */
    @Test
    public void leavingTheAppSendsTheSessionWithItsScreenFlow() throws Exception {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        // The SDK reads this threshold as its session end delay: 2000 ms here, against the default
        // of 30000.
        analytics.config("YOUR_METRIX_APP_ID").addProperty("sessionEndThreshold", 2000);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        // Waiting for the 2000 ms value as well makes sure the session end is scheduled with it,
        // not with the default.
        Host.runUntil(() -> analytics.ofType("sessionStart").size() == 1
                && ComponentHolder.INSTANCE.getMetrixInternalComponent().getServerConfig().config().sessionConfig().sessionEndDelay() == 2000);
        // Splash is paused and stopped before intro is built, so no screen is resumed in between.
        splash.pause().stop();
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class, next).setup();
        // Once intro also stops no screen is left, and the session end is scheduled.
        intro.pause().stop();

        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The stop can only come after the work is enqueued, so that state is awaited first.
        Host.runUntil(() -> isEnqueued(work));
        // WorkManager waits for the delay on the main looper, against the wall clock.
        Host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return analytics.ofType("sessionStop").size() == 1;
        });

        JsonObject start = analytics.ofType("sessionStart").get(0).json;
        JsonObject stop = analytics.ofType("sessionStop").get(0).json;
        // The start and stop share a session id, so they belong to the same session.
        assertEquals(start.get("sessionId"), stop.get("sessionId"));
        JsonArray flow = stop.getAsJsonArray("flow");
        // Both screens appear in the flow, in the order they were visited.
        assertEquals(2, flow.size());
        assertEquals("SplashActivity", flow.get(0).getAsString());
        assertEquals("IntroActivity", flow.get(1).getAsString());
        // Only a non-negative duration is checked, because idling the looper makes the exact time
        // vary.
        assertTrue(stop.get("duration").getAsLong() >= 0);
    }

    private static boolean isEnqueued(WorkManager work) {
        try {
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("metrix_session_end_detector").get();
            // Reads the first record and returns false while the list is empty.
            return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.ENQUEUED;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
