/*
 * Checks offline buffering. With the host application's stub stopped, the splash and intro screens
 * record three events that stay in the event store. A new stub on the same port then receives each
 * of them once, and the store empties.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.IntroActivity;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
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
public class MetrixRetryTest {
    private AnalyticsServer analytics;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        if (analytics != null) analytics.stop();
    }

    /** Events recorded while the server is down stay stored and go once it is up. */
    @Test
    public void eventsRecordedWhileServerIsDownAreDeliveredWhenItIsUp() throws Exception {
        // The port is read before the stub is stopped, so the replacement listens where the SDK
        // already points.
        int port = HostApplication.standIns.analytics.port();
        HostApplication.standIns.analytics.stop();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(R.id.bt_next).performClick();
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE);
        // The three stored entries are the session start, the slxkg event and the kjxuf event from
        // the continue button.
        Host.runUntil(() -> store.getAll().size() == 3);

        // Assigned to the field so tearDown also stops this replacement; the original was already
        // stopped above.
        analytics = new AnalyticsServer(port);
        // The retry after the third failed attempt comes 16 s after it.
        Host.runUntil(20000, () -> analytics.events().size() == 3);
        // Each event arrives exactly once despite the failed attempts, so the retries send no
        // duplicates.
        assertEquals(1, analytics.ofType("sessionStart").size());
        assertEquals(1, analytics.events("slxkg").size());
        assertEquals(1, analytics.events("kjxuf").size());
        // Removal from the store is awaited separately, because it can lag behind the stub's
        // receipt.
        Host.runUntil(() -> store.getAll().isEmpty());
    }
}
