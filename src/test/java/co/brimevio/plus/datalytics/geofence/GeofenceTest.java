package co.brimevio.plus.datalytics.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.component.BrimevioComponent;
import belvotro.BelvoTro;
import co.brimevio.plus.datalytics.component.DatalyticsComponent;
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage;
import co.brimevio.plus.internal.ComponentLocator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import io.reactivex.Completable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.host.HostApplication;
import stubs.push.PushServer;

/** Geofences that the push server sends, and their transitions, which Play services would report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class GeofenceTest {
    private final PushServer server = HostApplication.standIns.push;
    private final MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final BrimevioComponent core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * A geofence message is kept with its radius and expiry; when its geofence is entered, the
     * message it carries goes to the push server, within the geofence's limits. A transition of an
     * unknown geofence sends nothing.
     */
    @Test
    public void geofenceIsAddedAndItsTransitionSendsItsMessage() throws Exception {
        register("fcm-token-geo");
        // The expiry is one hour ahead, in epoch milliseconds, matching the getTime() comparison
        // below.
        long expiry = System.currentTimeMillis() + 3_600_000L;
        // A radius of 150.5 holds a fraction, so the stored float can be compared exactly.
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("g1").addData("t71", "{\"message_id\":\"m71\",\"id\":\"office\",\"lat\":35.7,"
                        + "\"long\":51.4,\"radius\":150.5,\"expiration_date\":" + expiry
                        + ",\"message\":{\"title\":\"Near the office\"}}").build());
        GeofenceManager geofences = ComponentLocator.getInstance().getComponent(DatalyticsComponent.class)
                .triggeredGeofenceStore();
        // The store is filled after the message is handled, so the test polls rather than reading
        // it at once.
        waitFor(() -> geofences.getGeofences().containsKey("office"));
        GeofenceMessage kept = geofences.getGeofences().get("office");
        // The delta is 0 because 150.5 is exactly representable as a float.
        assertEquals(150.5f, kept.getRadius(), 0f);
        assertEquals(expiry, kept.getExpirationDate().getTime());

        GeofenceTransitionsJobIntentService service =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        // "elsewhere" was never added, so its transition must send nothing; the count of one below
        // checks this.
        service.onHandleWork(transition("elsewhere"));
        service.onHandleWork(transition("office"));
        JsonObject sent = awaitUpstream("t71");
        assertEquals("Near the office", sent.get("title").getAsString());
        // This counts parcels, so exactly one parcel with "t71" shows that the unknown geofence
        // sent nothing and the office message went once.
        assertEquals(1, server.parcels.stream().filter(p -> p.has("t71")).count());

        // A geofence with a limit sends its message that many times, one with a rate limit not
        // again within it.
        addGeofence("a", ",\"limit\":1", "A");
        // A rate limit of 3600000, one hour, covers the second "b" transition, which comes
        // straight after the first.
        addGeofence("b", ",\"rate_limit\":3600000", "B");
        addGeofence("c", "", "C");
        // Order a, a, b, b, c: the second "a" passes its limit of 1, the second "b" falls inside
        // its rate limit, and "c" has no limit.
        for (String id : new String[] {"a", "a", "b", "b", "c"}) service.onHandleWork(transition(id));
        // "C" is the last title expected, so once it arrives the whole list can be compared, with
        // the dropped second "a" and "b" absent.
        waitFor(() -> titles().contains("C"));
        assertEquals(List.of("Near the office", "A", "B", "C"), titles());
    }

    /** At the SDK's start the kept geofences are registered again, and one past its expiry is dropped. */
    @Test
    public void startRegistersKeptGeofencesAgainAndDropsExpiredOnes() throws Exception {
        // "live" expires an hour from now and "gone" expired one second ago.
        addGeofence("live", ",\"expiration_date\":" + (System.currentTimeMillis() + 3_600_000L), "Live");
        addGeofence("gone", ",\"expiration_date\":" + (System.currentTimeMillis() - 1000L), "Gone");
        // Running the registrar directly does the step the SDK takes at start.
        ComponentLocator.getInstance().getComponent(BelvoTro.class).getGeofenceRegistrar().registerGeofences();
        Map<String, GeofenceMessage> kept = ComponentLocator.getInstance().getComponent(DatalyticsComponent.class)
                .triggeredGeofenceStore().getGeofences();
        // Waits for "gone" to be removed, then requires that "live" was kept through the same
        // pass.
        waitFor(() -> !kept.containsKey("gone"));
        assertTrue(kept.containsKey("live"));
    }

    /**
     * The limits text is pasted after the radius in the JSON, so it must be empty or begin with a
     * comma. The message id is "g" plus the geofence id, and the wait returns only once the
     * geofence is stored.
     */
    private void addGeofence(String id, String limits, String title) throws Exception {
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("g" + id).addData("t71", "{\"message_id\":\"m" + id + "\",\"id\":\"" + id
                        + "\",\"lat\":35.7,\"long\":51.4,\"radius\":100" + limits
                        + ",\"message\":{\"title\":\"" + title + "\"}}").build());
        GeofenceManager geofences = ComponentLocator.getInstance().getComponent(DatalyticsComponent.class)
                .triggeredGeofenceStore();
        waitFor(() -> geofences.getGeofences().containsKey(id));
    }

    /** The titles of the geofence messages that reached the push server, in order. */
    private List<String> titles() {
        // Collects every message of every "t71" parcel in parcel order, so a repeated send would
        // show up as a repeated title.
        List<String> titles = new ArrayList<>();
        for (JsonObject parcel : server.parcels) {
            if (parcel.has("t71")) {
                for (JsonElement message : parcel.getAsJsonArray("t71")) {
                    titles.add(message.getAsJsonObject().get("title").getAsString());
                }
            }
        }
        return titles;
    }

    /** The intent Play services sends when the geofence with this id is entered. */
    private static Intent transition(String id) {
        // The request id is what the service matches against the store; the region, expiry and
        // transition type are fixed for every call.
        Geofence geofence = new Geofence.Builder().setRequestId(id).setCircularRegion(35.7, 51.4, 150.5f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build();
        ArrayList<byte[]> list = new ArrayList<>();
        // The geofence goes into the list extra as bytes through SafeParcelableSerializer, next to
        // the entry transition type.
        list.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) geofence));
        return new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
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
                .setMessageId("r1").setData(answer).build());
        // Waiting for the registered state keeps geofence messages from being handled before
        // registration ends.
        waitFor(() -> core.getRegistrationManager().getRegisteredState());
        // Clearing drops the registration's own parcels, so the "t71" counts and titles cover only
        // what the test sends afterwards.
        server.parcels.clear();
    }

    /** The upstream message of type key that reaches the stand-in. */
    private JsonObject awaitUpstream(String key) throws Exception {
        // Up to 200 rounds of flush, idle and a 50 ms sleep before the test fails.
        for (int i = 0; i < 200; i++) {
            for (JsonObject parcel : server.parcels) {
                JsonElement messages = parcel.get(key);
                if (messages != null) return messages.getAsJsonArray().get(0).getAsJsonObject();
            }
            Completable.wrap(core.getPostOffice().flushPendingMessages()).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("no " + key + " message reached the push server");
    }

    /**
     * Polls up to 200 times with a 25 ms sleep each; the final assertTrue checks the condition
     * once more, so a late success still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
