/*
 * Checks that an exception thrown inside a task on the SDK's computation executor reaches the
 * analytics stub as a crash report. The task is submitted only after the server config has
 * supplied a Sentry key.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.ComponentHolder;
import app.internal.core.ExecutorHolder;
import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MetrixCrashTest {

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** An error escaping a task on the SDK's thread is reported with the Sentry key from the server's config. */
    @Test
    public void errorOnTheSdkThreadIsReportedToSentry() {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The report is sent with the key from the fetched config, so the task waits until that
        // key is non-null.
        Host.runUntil(() -> ComponentHolder.INSTANCE.getMetrixInternalComponent().getServerConfig().config().getSentryKey() != null);

        // The exception escapes the runnable uncaught, so it reaches the handler of the executor's
        // thread.
        ExecutorHolder.INSTANCE.getComputationExecutor().execute(() -> {
            throw new IllegalStateException("broken task");
        });

        Host.runUntil(() -> analytics.crashes().size() == 1);
        JsonObject crash = analytics.crashes().get(0);
        // The message is the exception's toString form: the class name, a colon, then the message.
        assertEquals("java.lang.IllegalStateException: broken task", crash.get("message").getAsString());
        assertEquals("computation thread", crash.getAsJsonObject("tags").get("thread").getAsString());
        // The stack trace must contain this test class, which shows it is the trace thrown from
        // this lambda.
        assertTrue(crash.getAsJsonObject("extra").get("stacktrace").getAsString().contains("MetrixCrashTest"));
    }
}
