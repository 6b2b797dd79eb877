/*
 * Hands two debug commands to the app's FCM messaging service as t13 data messages. It waits until
 * the push server has received parcels holding t80 and t81 arrays, then checks the first entry of
 * each. The t80 entry must be a custom event named test, and the t81 entry a purchase with a fixed
 * name, price and quantity.
 */
package co.brimevio.plus;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushAnalyticsEventTest {
    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** The server's debug commands make the SDK track a test event and a test purchase, which
     * reach the server as analytics messages. */
    @Test
    public void debugCommandsSendAnalyticsEvents() {
        PushServer server = HostApplication.standIns.push;
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Both commands carry an empty params list, and each has its own message id.
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com").setMessageId("d1")
                .addData("t13", "{\"command_id\":\"send_event\",\"params\":[]}").build());
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com").setMessageId("d2")
                .addData("t13", "{\"command_id\":\"send_ecomm\",\"params\":[]}").build());

        // The two arrays may arrive in one parcel or in separate ones, so each is looked for on
        // its own.
        Host.runUntil(() -> server.parcels.stream().anyMatch(p -> p.has("t80"))
                && server.parcels.stream().anyMatch(p -> p.has("t81")));
        // The first parcel holding t80 is taken, and only its first entry is checked.
        JsonObject event = server.parcels.stream().filter(p -> p.has("t80")).findFirst().get()
                .getAsJsonArray("t80").get(0).getAsJsonObject();
        assertEquals("test", event.get("name").getAsString());
        assertEquals("custom", event.get("action").getAsString());
        JsonObject purchase = server.parcels.stream().filter(p -> p.has("t81")).findFirst().get()
                .getAsJsonArray("t81").get(0).getAsJsonObject();
        assertEquals("TestAdmin", purchase.get("name").getAsString());
        // A delta of zero requires the price to be exactly 1000.
        assertEquals(1000.0, purchase.get("price").getAsDouble(), 0);
        assertEquals(50, purchase.get("quantity").getAsInt());
    }
}
