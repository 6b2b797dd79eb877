package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import co.brimevio.plus.notification.NotificationActionService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import io.reactivex.Completable;
import java.io.File;
import java.net.ServerSocket;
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
import stubs.push.PushServer;

/** Notification messages from the push server, handed in as FCM hands them to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class NotificationsTest {
    /**
     * Set up once per test instance; every message in the test goes through this one service.
     */
    private final MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
    private int ids;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    @Test
    public void shownScheduledCancelledAndClickedNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        BrimevioComponent core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);

        // Shown with its title, text, image and button; the app's listener records received and seen.
        String image = new File("src/main/res/drawable/logo_notification.png").toURI().toString();
        // The image is a file URI to a drawable in the source tree, so loading it needs no
        // network.
        hand("t1", "{\"message_id\":\"n1\",\"title\":\"Your booking\",\"content\":\"A pro accepted it\","
                + "\"image\":\"" + image + "\",\"buttons\":[{\"id\":\"see\",\"text\":\"See it\"}]}");
        Host.runUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your booking", shadowOf(shown).getContentTitle().toString());
        assertEquals("A pro accepted it", shadowOf(shown).getContentText().toString());
        assertEquals("See it", shown.actions[0].title.toString());
        // EXTRA_PICTURE holds the big picture, so its presence shows the file image was loaded.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        Host.runUntil(() -> analytics.events("nybhk").size() == 1 && analytics.events("kaqze").size() == 1);
        assertEquals("published", awaitUpstream("n1").get("status").getAsString());

        // Its button: the phone starts the SDK's action service, which reports the click and opens the app.
        shown.actions[0].actionIntent.send();
        // Sending the action's pending intent only records the service start in Robolectric, so
        // the test takes that intent and runs the service itself.
        Intent action = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationActionService.class, action).create().startCommand(0, 1);
        // The click also removes the notification.
        Host.runUntil(() -> shadowOf(manager).size() == 0);
        JsonObject click = awaitUpstream("n1", "clicked");
        assertEquals("see", click.get("btn_id").getAsString());
        assertEquals(SplashActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        // Two kept for later; a cancel message stops the second; the first shows when its alarm goes
        // off, without the image that its server does not send within the image step's time limit.
        ServerSocket silent = new ServerSocket(0);
        // The socket listens but never answers, so a download from it can only end at the image
        // step's limit, lowered here to 300.
        core.getConfig().updateConfig("notif_build_step_timeout_IMAGE_DOWNLOAD", 300);
        // Sixty seconds ahead, so both messages are kept as alarms instead of being shown at once.
        long later = System.currentTimeMillis() + 60_000;
        hand("t1", "{\"message_id\":\"n2\",\"title\":\"Reminder\",\"content\":\"Your pro comes today\","
                + "\"image\":\"http://127.0.0.1:" + silent.getLocalPort() + "/a.png\","
                + "\"wrapper_id\":\"w2\",\"scheduled_time\":" + later + "}");
        Host.runUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 1);
        hand("t1", "{\"message_id\":\"n3\",\"title\":\"Offer\",\"content\":\"Ten percent off\","
                + "\"wrapper_id\":\"w3\",\"scheduled_time\":" + later + "}");
        Host.runUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        // The cancel names wrapper id w3, which removes n3's alarm and leaves n2's.
        hand("t2", "{\"wrapper_id\":\"w3\"}");
        Host.runUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 1);
        assertEquals(0, shadowOf(manager).size());
        // Sending the alarm's pending intent directly stands in for the clock reaching the
        // scheduled time.
        shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
        Host.runUntil(() -> shadowOf(manager).size() == 1);
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Reminder", shadowOf(reminder).getContentTitle().toString());
        // No picture: the download ran out of time and the notification was built without it.
        assertNull(reminder.extras.get(Notification.EXTRA_PICTURE));
        silent.close();

        // Dismissed: the app hears it and the push server gets the status.
        reminder.deleteIntent.send();
        // Start id 2 follows the 1 used for the click's service run.
        Robolectric.buildService(NotificationActionService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 2);
        awaitUpstream("n2", "dismissed");
        Host.runUntil(() -> analytics.events("rggoc").size() == 1 && analytics.events("fijge").size() == 1);
    }

    private void hand(String key, String value) {
        // Each message gets its own id, m1, m2 and so on, from the ids counter.
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("m" + (++ids)).addData(key, value).build());
    }

    private JsonObject awaitUpstream(String messageId) throws Exception {
        // The one-argument form waits for the published report.
        return awaitUpstream(messageId, "published");
    }

    /** The status report for messageId with status that reaches the push server. */
    private JsonObject awaitUpstream(String messageId, String status) throws Exception {
        PushServer server = HostApplication.standIns.push;
        BrimevioComponent core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);
        // Up to 200 rounds, each flushing pending messages and sleeping 50 ms, so the wait lasts
        // at least ten seconds before failing.
        for (int i = 0; i < 200; i++) {
            for (JsonObject parcel : server.parcels) {
                // Only parcels with a t8 array hold status reports; the others are skipped.
                if (!parcel.has("t8")) continue;
                for (JsonElement report : parcel.getAsJsonArray("t8")) {
                    JsonObject json = report.getAsJsonObject();
                    // Both the original message id and the status must match, since one message
                    // reports several statuses (n1 is published, then clicked).
                    if (json.get("orig_msg_id").getAsString().equals(messageId)
                            && json.get("status").getAsString().equals(status)) return json;
                }
            }
            // Reports wait for the next flush.
            Completable.wrap(core.getPostOffice().flushPendingMessages()).blockingAwait();
            Host.runUntil(() -> true);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + status + " report of " + messageId + " reached the push server");
    }
}
