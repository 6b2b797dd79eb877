package co.brimevio.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.EventTracker;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import io.reactivex.Completable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

/**
 * In-app messages (t40, cancelled by t34) handed in as FCM hands them; each display reaches the
 * push server as an impression (t41) and each click as an action message (t43). A message's
 * action is chosen by its "action_type" key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class InAppMessagesTest {
    private final PushServer server = HostApplication.standIns.push;
    private final MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final BrimevioComponent core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);
    private int ids;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** One app start (the SDK keeps process-wide state): messages are kept, shown as their
     * conditions say, and their buttons run their actions. */
    @Test
    public void messagesShowWhenTheirConditionHolds() {
        long now = System.currentTimeMillis();
        hand("t40", piam("cancelled", "Cancelled", "{}"));
        hand("t34", "{\"id\":\"cancelled\"}");
        hand("t40", piam("offer", "Offer", "{\"count\":1}"));
        hand("t40", piam("sale", "Sale", "{\"event\":\"purchase\"}"));
        hand("t40", piam("over", "Over", "{\"start_time\":" + (now - 7200000) + ",\"end_time\":" + (now - 3600000) + "}"));
        hand("t40", piam("window", "Window", "{\"start_time\":" + (now - 3600000) + ",\"end_time\":" + (now + 3600000) + "}"));

        // On app open the first kept message whose condition holds shows: the cancelled one is gone.
        ActivityController<SplashActivity> app = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity activity = app.get();
        Host.runUntil(() -> Host.texts(activity).contains("Offer"));
        assertFalse(Host.texts(activity).contains("Cancelled"));
        assertEquals(1, upstream("t41", "offer").get("impression_count").getAsInt());

        // Its URL button opens the URL and closes the message.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        button(activity, "Open").performClick();
        Intent opened = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/offer", opened.getDataString());
        assertFalse(Host.texts(activity).contains("Offer"));
        JsonObject clicked = upstream("t43", "offer");
        assertEquals("clicked", clicked.get("action").getAsString());
        assertEquals(0, clicked.get("btn_id").getAsInt());

        // A tracked event shows the message waiting for it; its dismiss button is a dismissal.
        ComponentLocator.getInstance().getComponent(EventTracker.class).trackEvent("purchase");
        Host.runUntil(() -> Host.texts(activity).contains("Sale"));
        button(activity, "Later").performClick();
        assertEquals("dismissed", upstream("t43", "sale").get("action").getAsString());

        // On the next open, the offer (shown once, its count) and the one whose time is over stay
        // hidden; the one in its time window shows.
        app.pause().stop();
        app.start().resume();
        Host.runUntil(() -> Host.texts(activity).contains("Window"));
        assertFalse(Host.texts(activity).contains("Offer"));
        assertFalse(Host.texts(activity).contains("Over"));
    }

    private static String piam(String id, String title, String condition) {
        return "{\"message_id\":\"" + id + "\",\"type\":\"center\",\"title\":{\"text\":\"" + title + "\"},"
                + "\"content\":{\"text\":\"Details\",\"color\":\"#333333\"},\"condition\":" + condition + ","
                + "\"buttons\":[{\"text\":\"Open\",\"action\":{\"action_type\":\"url\",\"url\":\"https://example.com/" + id + "\"}},"
                + "{\"text\":\"Later\",\"action\":{\"action_type\":\"dismiss\"}}]}";
    }

    private void hand(String key, String value) {
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("i" + (++ids)).addData(key, value).build());
    }

    private static Button button(Activity activity, String text) {
        Button[] found = new Button[1];
        find(activity.getWindow().getDecorView(), text, found);
        assertTrue("button " + text + " shown", found[0] != null);
        return found[0];
    }

    private static void find(View view, String text, Button[] found) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) found[0] = (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** The upstream message of type key about message id that reached the push server. */
    private JsonObject upstream(String key, String id) {
        JsonObject[] found = new JsonObject[1];
        Host.runUntil(() -> {
            for (JsonObject parcel : server.parcels) {
                JsonElement messages = parcel.get(key);
                if (messages == null) continue;
                for (JsonElement message : messages.getAsJsonArray()) {
                    if (id.equals(message.getAsJsonObject().get("orig_msg_id").getAsString())) {
                        found[0] = message.getAsJsonObject();
                        return true;
                    }
                }
            }
            Completable.wrap(core.getPostOffice().flushPendingMessages()).blockingAwait();
            return false;
        });
        return found[0];
    }
}
