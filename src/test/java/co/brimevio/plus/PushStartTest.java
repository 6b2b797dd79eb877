package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.helpers.BookingPrefs;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.ComponentLocator;
import co.brimevio.plus.notification.NotificationController;
import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import com.selvivio.customer.utils.Const;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushStartTest {
    private PushServer server;

    @Before
    public void setUp() {
        server = HostApplication.standIns.push;
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * The app has started (G, with the SDK's init provider); FCM hands in a token, the SDK
     * registers with the stand-in, the server's answer comes back through FCM, and the app's
     * Brimevio.r callback stores the SDK's id.
     */
    @Test
    public void registersFromAppStartAndRunsReadyCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationController controller = Brimevio.getBrimevioService(NotificationController.class);
        assertNotNull(controller);
        assertNotNull("the app registered its notification listener", controller.getListener());

        // FCM hands the token and the server's answer to the app's messaging service.
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        fcm.onNewToken("fcm-token-1");
        Map<String, String> answer = null;
        // Up to 200 passes: each idles the main looper so queued SDK work runs, then asks the
        // server for a downstream message addressed to this token.
        for (int i = 0; i < 200 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answer = server.takeDownstream("fcm-token-1", 50);
        }
        assertNotNull("server answered the registration", answer);
        // The first recorded registration must carry the token just handed in.
        assertEquals("fcm-token-1", server.registrations.values().iterator().next());
        // The answer map goes back unchanged as the data of an FCM message.
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("m1").setData(answer).build());

        BookingPrefs prefs = new BookingPrefs(app);
        // The stored id starts out empty; the loop waits up to 100 times 50 ms for it.
        for (int i = 0; i < 100 && prefs.getString(Const.brimevioTokenKey).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Brimevio.e(), prefs.getString(Const.brimevioTokenKey));

        // A config change from the server, as FCM delivers it, reaches the SDK's config.
        assertTrue(b.i().b(new RemoteMessage.Builder("100000000001@fcm.googleapis.com").setMessageId("m2")
                .addData("t61", "{\"update\":{\"upstream_max_parcel_size\":20},\"remove\":[]}").build()));
        BrimevioConfig config = ComponentLocator.getInstance().getComponent(BrimevioComponent.class).getConfig();
        // 750 is only the fallback when the key is absent; the loop waits up to about two seconds
        // for the value to become 20.
        for (int i = 0; i < 100 && config.getInteger("upstream_max_parcel_size", 750) != 20; i++) Thread.sleep(20);
        assertEquals(20, config.getInteger("upstream_max_parcel_size", 750));
    }
}
