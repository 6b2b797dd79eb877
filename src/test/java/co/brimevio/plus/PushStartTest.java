package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import co.brimevio.plus.notification.f_2;
import co.brimevio.plus.notification.r;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushStartTest {
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        server = new PushServer();
        server.addApp("selvivio_customer", new PushServer.App("proj", "1:1:android:1", "key", "1234"));
        // The SDK's own config settings point it at the stand-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("brimevio_config", Context.MODE_PRIVATE).edit()
                .putString("http_endpoint", server.url("/upstream/"))
                .putString("fcm_cred_sync_url", server.url("/credentials/{app_id}/"))
                .commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Start, a token from FCM, registration with the server, then the app's ready callback. */
    @Test
    public void registersAndRunsReadyCallback() throws Exception {
        Brimevio.initialize(RuntimeEnvironment.getApplication());
        AtomicReference<String> stored = new AtomicReference<>();
        Brimevio.r(() -> {
            String id = Brimevio.e();
            Brimevio.q(id);
            stored.set(id);
        });

        b.i().a("fcm-token-1");
        Map<String, String> answer = server.takeDownstream("fcm-token-1", 10000);
        assertNotNull("server answered the registration", answer);
        assertEquals("fcm-token-1", server.registrations.values().iterator().next());
        assertTrue(b.i().b(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .setMessageId("m1").setData(answer).build()));

        for (int i = 0; i < 100 && stored.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(stored.get());
        assertEquals(Brimevio.e(), stored.get());

        f_2 controller = Brimevio.getBrimevioService(f_2.class);
        assertNotNull(controller);
        r listener = new r() {
            public void a(co.brimevio.plus.notification.c n) {}
            public void b(co.brimevio.plus.notification.b b, co.brimevio.plus.notification.c n) {}
            public void c(co.brimevio.plus.notification.c n) {}
            public void d(co.brimevio.plus.notification.c n) {}
            public void e(Map<String, Object> content) {}
        };
        controller.d(listener);
        assertEquals(listener, controller.getListener());
    }
}
