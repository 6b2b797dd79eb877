/*
 * Hands the app a goals message through its FCM messaging service, then drives the splash and home
 * screens. It checks which goal names the push server has received in t84 entries. Opening the
 * home screen reaches the activity goal. Clicking the profile tab reaches the button goal and the
 * fragment goal, and the tab must still show its fragment.
 */
package co.brimevio.plus.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;
import java.util.Set;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushGoalTest {
    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    private Set<String> goalsReached(PushServer server) {
        // A sorted set drops repeated names and ignores order, so the checks below compare which
        // goals arrived, not how often.
        Set<String> names = new TreeSet<>();
        server.parcels.stream().filter(p -> p.has("t84")).forEach(p -> {
            for (JsonElement goal : p.getAsJsonArray("t84")) names.add(goal.getAsJsonObject().get("name").getAsString());
        });
        return names;
    }

    /** The server's goals: reaching the home screen, clicking its profile tab and seeing the
     * profile in the tab host's container. Each reaches the server once the user does it, and the
     * tab still opens the profile. */
    @Test
    public void goalsReachedGoUpstream() {
        PushServer server = HostApplication.standIns.push;
        // A logged-in user and a booking city are saved before the splash screen starts.
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // Goals are handed in before any activity starts, so the home screen is watched from its
        // first launch.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("100000000001@fcm.googleapis.com").setMessageId("g1")
                .addData("t83", "{\"goals\":["
                        + "{\"name\":\"home\",\"type\":\"activity_reach\",\"activity\":\"HomeActivity\"},"
                        + "{\"name\":\"profile_tab\",\"type\":\"button_click\",\"activity\":\"HomeActivity\",\"button_id\":\"tabProfile\"},"
                        + "{\"name\":\"profile_seen\",\"type\":\"fragment_reach\",\"activity\":\"HomeActivity\","
                        + "\"fragment\":\"ProfileFragment\",\"fragment_id\":\"container\"}]}").build());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric only records the splash screen's start of its next activity, so the test
        // builds HomeActivity from that intent.
        Intent next = Host.nextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Host.runUntil(() -> goalsReached(server).contains("home"));
        // Only the activity goal counts before the tab is clicked.
        assertEquals(Set.of("home"), goalsReached(server));

        home.findViewById(R.id.tabProfile).performClick();
        // The click still adds the tab's fragment, found under the tag tab3.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("tab3"));
        Host.runUntil(() -> goalsReached(server).size() == 3);
        assertEquals(Set.of("home", "profile_seen", "profile_tab"), goalsReached(server));
    }
}
