package co.brimevio.plus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import java.time.Duration;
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
public class PushRetryTest {
    private PushServer server;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        server.stop();
    }

    /**
     * The server refuses the registration parcel of an app it does not serve yet; WorkManager
     * retries it, and once the server serves the app the registration goes through.
     */
    @Test
    public void refusedParcelIsRetried() throws Exception {
        server = new PushServer();
        ComponentLocator.getInstance().getComponent(BrimevioComponent.class).getConfig()
                .updateConfig("http_endpoint", server.url("/upstream/"));

        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        fcm.onNewToken("fcm-token-2");
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("brimevio_messages", Context.MODE_PRIVATE);
        // Refused: the registration stays stored, with the failed attempt counted.
        Host.runUntil(() -> String.valueOf(store.getAll().values()).contains("\"send_attempts\":{\"http\":1}"));
        assertTrue(server.parcels.isEmpty());

        server.addApp("selvivio_customer", new PushServer.App("p", "a", "k", "s"));
        // WorkManager runs the retry after its backoff (10 seconds by default) on the wall clock.
        Host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.registrations.containsValue("fcm-token-2");
        });
        Host.runUntil(() -> store.getAll().isEmpty());
    }
}
