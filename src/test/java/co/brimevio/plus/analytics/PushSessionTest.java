/*
 * Drives a whole session through the host app and checks what the push server receives. A
 * logged-in user and a saved city are written first, and the config's session end threshold is set
 * to 8000. Then the splash, the home screen and a tab switch run before home is paused. The test
 * waits up to 30000 for a "t82" parcel. It checks the order of the flow, the home screen's
 * fragments and a non-empty session id.
 */
package co.brimevio.plus.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushSessionTest {
    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** The user opens the app, goes from the splash screen to the home screen, looks at the home tab,
     * goes to the requests tab and leaves; the session with both screens and the home tab's time reaches
     * the push server once the session's end threshold passed. */
    @Test
    public void sessionGoesUpstreamWhenTheAppIsLeft() {
        PushServer server = HostApplication.standIns.push;
        // A stored user and a saved booking city make the splash route to HomeActivity instead of
        // the intro, as the saved-city case in StartTest shows.
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // The threshold of 8000 is set before any activity starts, so the session this test opens
        // uses it and can close within the 30000 wait below.
        ComponentLocator.getInstance().getComponent(BrimevioComponent.class).getConfig()
                .updateConfig("session_end_threshold", "8000");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // HomeActivity is built from the intent the splash started, so it gets the same extras the
        // real transition would carry.
        Intent next = Host.nextStartedActivity();
        // Pausing the splash before home starts ends the splash's part of the flow, which must
        // come first.
        splash.pause();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Waiting for the home content gives the home tab time on screen; its duration is later
        // required to be above zero.
        Host.runUntil(() -> Host.texts(home.get()).contains("نظافت آپارتمان"));
        home.get().findViewById(R.id.tabRequests).performClick();
        // Pausing home stands for leaving the app; the session can only end after this point.
        home.pause();

        // This explicit 30000 wait is longer than the 8000 threshold set above.
        Host.runUntil(30000, () -> server.parcels.stream().anyMatch(p -> p.has("t82")));
        JsonObject session = server.parcels.stream().filter(p -> p.has("t82")).findFirst().get()
                .getAsJsonArray("t82").get(0).getAsJsonObject();
        JsonArray flow = session.getAsJsonArray("flow");
        assertEquals(2, flow.size());
        assertEquals("SplashActivity", flow.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("HomeActivity", flow.get(1).getAsJsonObject().get("name").getAsString());
        // Zero is allowed here, so only a negative HomeActivity duration fails.
        assertTrue(flow.get(1).getAsJsonObject().get("duration").getAsLong() >= 0);
        // The tab left is paused, so its time is kept.
        JsonArray fragments = flow.get(1).getAsJsonObject().getAsJsonArray("fragments");
        assertEquals("HomeFragment", fragments.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(fragments.get(0).getAsJsonObject().get("duration").getAsLong() > 0);
        // Only the name of the requests tab is checked, not its duration.
        assertEquals("RequestsFragment", fragments.get(1).getAsJsonObject().get("name").getAsString());
        // The session id need only be non-empty, since its value is made by the SDK.
        assertTrue(session.get("session_id").getAsString().length() > 0);
    }
}
