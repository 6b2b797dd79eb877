/*
 * Checks that pausing the only screen enqueues the session end work and that resuming cancels it,
 * so one session spans the return. The server config lowers the end threshold to 2000 ms. state
 * reads the latest WorkManager record of the unique session end work so the test can follow it
 * through ENQUEUED and CANCELLED.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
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

import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MetrixSessionReturnTest {

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** Coming back before the session end delay cancels the session end; the session goes on and ends once. */
    @Test
    public void returningWithinTheDelayKeepsTheSession() {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        // Set before the splash starts, so the fetched config already carries the shorter
        // threshold.
        analytics.config("YOUR_METRIX_APP_ID").addProperty("sessionEndThreshold", 2000);
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Host.runUntil(() -> analytics.ofType("sessionStart").size() == 1);
        splash.pause();
        // Pausing the only screen enqueues the delayed session end as unique work.
        Host.runUntil(() -> state(work) == WorkInfo.State.ENQUEUED);
        splash.resume();
        // Resuming cancels that work instead of letting it run.
        Host.runUntil(() -> state(work) == WorkInfo.State.CANCELLED);

        // After pausing and stopping a second time, the session end runs and sends one stop.
        splash.pause().stop();
        Host.runUntil(() -> {
            // The main looper is advanced in 100 ms steps until the 2000 ms delay has passed and
            // the stop arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return analytics.ofType("sessionStop").size() == 1;
        });
        assertEquals(1, analytics.ofType("sessionStart").size());
        JsonArray flow = analytics.ofType("sessionStop").get(0).json.getAsJsonArray("flow");
        // The flow holds SplashActivity only once, so resuming the same screen does not add it
        // again.
        assertEquals(1, flow.size());
        assertEquals("SplashActivity", flow.get(0).getAsString());
    }

    private static WorkInfo.State state(WorkManager work) {
        try {
            // The unique work can list several records, and the last one is taken as the current
            // run.
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("metrix_session_end_detector").get();
            // Returns null while nothing has been enqueued yet, which keeps the wait polling.
            return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
        } catch (Exception e) {
            // Wraps the future's checked exceptions so that the helper can be called inside the
            // wait's lambda.
            throw new AssertionError(e);
        }
    }
}
