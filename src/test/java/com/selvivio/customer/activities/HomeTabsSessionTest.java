package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.component.BrimevioComponent;
import co.brimevio.plus.internal.ComponentLocator;
import com.google.gson.JsonArray;
import com.selvivio.customer.R;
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

/** Apart from HomeActivityTest: the push SDK tracks the screens of the first application of its process only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeTabsSessionTest {
    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** The user looks at the home tab, then goes to the requests tab and leaves the app: the home
     * tab's time reaches the push server in the session's flow. */
    @Test
    public void theHomeTabLeftForAnotherIsPausedSoItsSessionTimeIsKept() {
        PushServer server = HostApplication.standIns.push;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        ComponentLocator.getInstance().getComponent(BrimevioComponent.class).getConfig()
                .updateConfig("session_end_threshold", "8000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup();
        Host.runUntil(() -> Host.texts(home.get()).contains("نظافت آپارتمان"));
        home.get().findViewById(R.id.tabRequests).performClick();
        home.pause();

        Host.runUntil(30000, () -> server.parcels.stream().anyMatch(p -> p.has("t82")));
        JsonArray flow = server.parcels.stream().filter(p -> p.has("t82")).findFirst().get()
                .getAsJsonArray("t82").get(0).getAsJsonObject().getAsJsonArray("flow");
        JsonArray fragments = flow.get(flow.size() - 1).getAsJsonObject().getAsJsonArray("fragments");
        assertEquals("HomeFragment", fragments.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(fragments.get(0).getAsJsonObject().get("duration").getAsLong() > 0);
        assertEquals("RequestsFragment", fragments.get(1).getAsJsonObject().get("name").getAsString());
    }
}
