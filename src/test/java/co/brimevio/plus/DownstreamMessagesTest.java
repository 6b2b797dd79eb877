package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.ComponentLocator;
import co.brimevio.plus.utils.log.LogLevel;
import co.brimevio.plus.utils.log.Plogger;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import io.reactivex.Completable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import logging.DefaultLogger;
import logging.LogTarget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.host.HostApplication;
import stubs.push.PushServer;

/** Downstream messages of each type, handed in as FCM hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DownstreamMessagesTest {
    private PushServer server;
    private MyFirebaseMessagingService fcm;
    private BrimevioComponent core;
    private int ids;

    @Before
    public void setUp() {
        server = HostApplication.standIns.push;
        fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * One app start (the SDK keeps process-wide state): after registration, each type changes
     * what its handler changes.
     */
    @Test
    public void eachMessageTypeReachesItsHandler() throws Exception {
        register("fcm-token-1");

        // Topics: the FCM courier hands the changes to Firebase, which queues them for its server.
        hand("t12", "{\"subscribe_to\":[\"offers\"],\"unsubscribe_from\":[\"old\"]}");
        android.content.SharedPreferences topics = core.getContext()
                .getSharedPreferences("com.google.android.gms.appid", 0);
        waitFor(() -> topics.getString("topic_operation_queue", "").contains("offers"));
        assertTrue(topics.getString("topic_operation_queue", "").contains("old"));

        // Sentry settings go to the config; the debug command "details" reports them.
        List<Plogger.LogItem> logs = new CopyOnWriteArrayList<>();
        DefaultLogger.INSTANCE.setLevelFilter(LogLevel.DEBUG);
        DefaultLogger.INSTANCE.addHandler(new LogTarget() {
            @Override public String getName() { return "test"; }
            @Override public void log(Plogger.LogItem item) { logs.add(item); }
        });
        hand("t25", "{\"enabled\":true,\"dsn\":\"https://key@sentry.example/2\",\"level\":\"warn\",\"report_interval\":2}");
        BrimevioConfig config = core.getConfig();
        waitFor(() -> config.containsKey("sentry_report_interval"));
        assertEquals("true", config.getString("sentry_enabled", ""));
        assertEquals("https://key@sentry.example/2", config.getString("sentry_dsn", ""));
        assertEquals(LogLevel.WARN, config.getEnum("sentry_level", LogLevel.class, LogLevel.INFO));
        assertEquals(172800000L, config.getLong("sentry_report_interval", 0));
        hand("t13", "{\"command_id\":\"details\",\"params\":[]}");
        waitFor(() -> logs.stream().anyMatch(l -> "Sentry details".equals(l.getMessage())));
        Plogger.LogItem details = logs.stream().filter(l -> "Sentry details".equals(l.getMessage())).findFirst().get();
        assertEquals("https://key@sentry.example/2", details.getLogData().get("DSN"));
        assertEquals("true", details.getLogData().get("Enabled"));

        // The hidden-app check is answered upstream: the app has its launcher entry.
        hand("t14", "{}");
        assertEquals(false, awaitUpstream("t14").get("hidden").getAsBoolean());

        // The command trigger sends the registration again, with its cause.
        hand("t23", "{}");
        JsonObject again = awaitUpstream("t10");
        assertEquals("t23_cmd", again.get("cause").getAsString());
        assertEquals("fcm-token-1", again.get("token").getAsString());

        // A notification that cannot be parsed (it has no title) is reported as such.
        hand("t1", "{\"message_id\":\"n-bad\",\"content\":\"no title\"}");
        JsonObject failure = awaitUpstream("t8");
        assertEquals("n-bad", failure.get("orig_msg_id").getAsString());
        assertEquals("parse_failed", failure.get("status").getAsString());

        // The app's own pushes (no "t<type>" key) are left to the app.
        assertFalse(b.i().b(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("own").addData("type", "booking").addData("title", "Hi").build()));

        // A new FCM token is registered.
        fcm.onNewToken("fcm-token-2");
        waitFor(() -> server.registrations.containsValue("fcm-token-2"));
    }

    /** Hands the SDK a message with data key to value, as FCM would. */
    private void hand(String key, String value) {
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("d" + (++ids)).addData(key, value).build());
    }

    /** Registers token with the stand-in and hands its answer back. */
    private void register(String token) throws Exception {
        fcm.onNewToken(token);
        Map<String, String> answer = null;
        for (int i = 0; i < 200 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answer = server.takeDownstream(token, 50);
        }
        assertNotNull("server answered the registration", answer);
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("r" + (++ids)).setData(answer).build());
        waitFor(() -> core.getRegistrationManager().getRegisteredState());
        server.parcels.clear();
    }

    /** The newest upstream message of type key that reaches the stand-in. */
    private JsonObject awaitUpstream(String key) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (JsonObject parcel : server.parcels) {
                JsonElement messages = parcel.get(key);
                if (messages != null) {
                    return messages.isJsonArray() ? messages.getAsJsonArray().get(0).getAsJsonObject()
                            : messages.getAsJsonObject();
                }
            }
            // Messages not sent at once wait for the next flush.
            Completable.wrap(core.getPostOffice().flushPendingMessages()).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("no " + key + " message reached the push server");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
