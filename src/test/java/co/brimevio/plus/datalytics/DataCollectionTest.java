package co.brimevio.plus.datalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import io.reactivex.Completable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import jobs.BrimevioWorker;
import jobs.TaskWorkerRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import stubs.host.HostApplication;
import stubs.push.PushServer;

/** The data collection that the SDK schedules in WorkManager once the install is registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DataCollectionTest {
    private final PushServer server = HostApplication.standIns.push;
    /**
     * setupService creates the service, so onNewToken and onMessageReceived can be called
     * directly, the way FCM would call them.
     */
    private final MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final BrimevioComponent core = ComponentLocator.getInstance().getComponent(BrimevioComponent.class);

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * Once registered, the collection is scheduled with the interval the config gives; on a wifi
     * network its run sends the device's network upstream, and no location, as the app has no
     * location permission.
     */
    @Test
    public void collectionRunSendsTheDeviceStateUpstream() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network gets internet, validated and wifi capabilities, so the collection
        // sees a usable wifi link; the sent network type is then expected to be "wifi".
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The SSID set here comes back as the network "name" in the sent message.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Office WiFi");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);

        // An interval of 7200000 ms, two hours, is checked against the scheduled work's
        // intervalDuration below.
        core.getConfig().updateConfig("collectable_interval_device_state", "7200000");

        register("fcm-token-data");
        WorkSpec spec = null;
        // Polls at most 200 rounds, each idling the main looper and sleeping 25 ms, so scheduling
        // gets about five seconds before the assertion fails.
        for (int i = 0; i < 200 && spec == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            // Room rejects queries on the main thread by default, so the lookup runs on a separate
            // thread and get() blocks until it returns.
            spec = Executors.newSingleThreadExecutor().submit(() -> {
                WorkDatabase database = WorkManagerImpl.getInstance(app).getWorkDatabase();
                List<WorkSpec.IdAndState> works = database.workSpecDao()
                        .getWorkSpecIdAndStatesForName("brimevio_datalytics_device_state");
                // The first id under the unique work name gives the full WorkSpec; an empty list
                // leaves spec null and the loop goes on.
                return works.isEmpty() ? null : database.workSpecDao().getWorkSpec(works.get(0).id);
            }).get();
        }
        assertNotNull("collection scheduled", spec);
        assertEquals(7_200_000L, spec.intervalDuration);
        // A flex of 3_600_000 is half the 7_200_000 interval, which lets WorkManager run the work
        // in the last hour of each period.
        assertEquals(3_600_000L, spec.flexDuration);
        // WorkManager runs the task at the end of its first period.
        ((BrimevioWorker) Class.forName(spec.input.getString(TaskWorkerRunner.TASK_CLASS)).getDeclaredConstructor()
                .newInstance()).perform(spec.input).blockingGet();
        // The worker's run may only queue the message, so awaitUpstream flushes the queue until a
        // "t72" parcel shows up.
        JsonObject sent = awaitUpstream("t72");
        assertEquals("wifi", sent.getAsJsonObject("network").get("type").getAsString());
        assertEquals("Office WiFi", sent.getAsJsonObject("network").get("name").getAsString());
        // No location permission is granted in this test, so the message must leave out the
        // location key.
        assertFalse(sent.has("location"));
        assertTrue(sent.get("time").getAsLong() > 0);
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
        // Feeding the server's answer back as an FCM data message completes registration, and the
        // collection is scheduled only after that.
        fcm.onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("r1").setData(answer).build());
    }

    /** The upstream message of type key that reaches the stand-in. */
    private JsonObject awaitUpstream(String key) throws Exception {
        // Up to 400 rounds with a 50 ms sleep each gives about 20 seconds before the test fails.
        for (int i = 0; i < 400; i++) {
            for (JsonObject parcel : server.parcels) {
                JsonElement messages = parcel.get(key);
                // Returns the first message in the first parcel that has the key; any later ones
                // are ignored.
                if (messages != null) return messages.getAsJsonArray().get(0).getAsJsonObject();
            }
            // Flushing sends queued messages at once instead of on the post office's own schedule;
            // Completable.wrap makes the result awaitable.
            Completable.wrap(core.getPostOffice().flushPendingMessages()).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("no " + key + " message reached the push server");
    }
}
