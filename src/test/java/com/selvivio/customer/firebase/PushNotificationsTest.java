/*
 * Drives the app's messaging service directly, standing in for Play services: each test builds a
 * RemoteMessage or a token, hands it to onMessageReceived or onNewToken, then checks what the
 * shadowed NotificationManager holds, where a notification's tap leads, and what was saved in
 * prefs or reached the backend. shownBy compares the notification list before and after a single
 * call, so one test can post several notifications in turn and inspect each. The service is
 * created fresh before every test, and HostApplication.standIns is stopped after it.
 */
package com.selvivio.customer.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.DetailsCloseActivity;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.helpers.BookingPrefs;
import stubs.host.Host;
import stubs.host.HostApplication;

/** FCM hands the app's messaging service its messages and tokens, as a phone's Play services do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushNotificationsTest {
    /**
     * The Robolectric application, on which notifications are read and prefs are saved through
     * Const and BookingPrefs.
     */
    private Application app;
    private MyFirebaseMessagingService fcm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setupService builds the service and runs its onCreate, so it is ready for
        // onMessageReceived and onNewToken calls.
        fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        // Stops HostApplication.standIns after each test; the token test reaches the backend
        // through it.
        HostApplication.standIns.stop();
    }

    /**
     * Only the data map is set, so every message built here is a data message; the message id is
     * derived from the map's hashCode, so two calls with equal maps share an id.
     */
    private static RemoteMessage message(Map<String, String> data) {
        return new RemoteMessage.Builder("100000000001@fcm.googleapis.com").setMessageId("app-" + data.hashCode()).setData(data).build();
    }

    private List<Notification> shown() {
        // Reads every notification the shadowed NotificationManager holds right now; shownBy
        // compares two such reads.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The one notification that the message shows (notification ids are random, so their order is not kept). */
    private Notification shownBy(Runnable handIn) {
        // Snapshot taken before the message is handed in, so that notifications posted earlier in
        // the same test are ignored.
        List<Notification> before = shown();
        handIn.run();
        List<Notification> added = shown();
        // Whatever is left after removing the earlier notifications was posted by handIn.
        added.removeAll(before);
        // A message that posts no notification, or more than one, fails here rather than later.
        assertEquals(1, added.size());
        return added.get(0);
    }

    @Test
    public void bookingMessageShowsItsTextAndItsTapOpensTheRequestsTabAndTheRequestForItsStatus() {
        // A saved booking city lets the SplashActivity opened by the tap go on to HomeActivity, as
        // the assertions below expect.
        Const.saveBookingCityId(app, "1");
        Notification notification = shownBy(() -> fcm.onMessageReceived(message(Map.of("type", "3", "title", "پیشنهاد جدید",
                "message", "یک متخصص قیمت داد", "request_id", "55", "book_status", "2"))));
        // Title and text are expected wrapped in U+200F marks on both sides, so a bare title would
        // not match.
        assertEquals("\u200Fپیشنهاد جدید\u200F", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("\u200Fیک متخصص قیمت داد\u200F", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The tap's PendingIntent must carry FLAG_IMMUTABLE.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // The tap goes to SplashActivity, which must pass type, request_id and book_status on to
        // HomeActivity under the Const keys checked below.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent home = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getStringExtra(Const.intentTypeKey));
        assertEquals("55", home.getStringExtra(Const.intentReqIdKey));
        assertEquals("2", home.getStringExtra(Const.intentReqIdStatusKey));
        // With type 3, request 55 and status 2, the home screen selects the requests tab, shows
        // its empty page and opens no further screen.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(homeScreen.findViewById(R.id.tabRequests).isSelected());
        assertEquals(View.VISIBLE, homeScreen.findViewById(R.id.llEmptyPage).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Status 5 and 8 messages are tried with a signed-in user, id 7, and each one leads past
        // home to a details screen.
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        Const.saveLoggedInUser(app, user);
        // Each pair is a book_status and the details screen it must open; the request id is "6"
        // plus the status, so status 5 gives request 65 and status 8 gives request 68.
        for (String[] statusAndDetail : new String[][]{{"5", DetailsOpenActivity.class.getName()}, {"8", DetailsCloseActivity.class.getName()}}) {
            Notification status = shownBy(() -> fcm.onMessageReceived(message(Map.of("type", "3", "title", "وضعیت",
                    "message", "تغییر کرد", "request_id", "6" + statusAndDetail[0], "book_status", statusAndDetail[0]))));
            Robolectric.buildActivity(SplashActivity.class, shadowOf(status.contentIntent).getSavedIntent()).setup();
            HomeActivity requestHome = Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup().get();
            assertTrue(requestHome.findViewById(R.id.tabRequests).isSelected());
            assertEquals(statusAndDetail[1], Host.nextStartedActivity().getComponent().getClassName());
            // The tapped request's id is also saved in BookingPrefs as the selected request, for
            // example "68" in the second pass.
            assertEquals("6" + statusAndDetail[0], new BookingPrefs(app).getString(Const.selectedRequestKey));
        }
    }

    @Test
    public void subServiceMessageUsesItsTwoButtonLayoutAndTheNextMessageDoesNot() {
        // A sub-service message offering two choices, ids 41 and 42, under service 4.
        Notification sub = shownBy(() -> fcm.onMessageReceived(message(Map.of("type", Const.subServiceKey, "title", "نظافت",
                "message", "کدام؟", "service_id", "4", "sub_id_first", "41", "sub_name_first", "منزل", "sub_id_sec", "42",
                "sub_name_sec", "اداره"))));
        // This message uses the custom fcm_layout view, and the first choice's id, "41", is saved
        // as the selected sub-service.
        assertEquals(R.layout.fcm_layout, sub.contentView.getLayoutId());
        assertEquals("41", new BookingPrefs(app).getString(Const.selectedSubServiceKey));

        // The following type 3 message has no custom view and uses the standard title extra, so
        // the layout choice does not carry over to the next message.
        Notification next = shownBy(() -> fcm.onMessageReceived(message(Map.of("type", "3", "title", "وضعیت", "message",
                "تایید شد", "request_id", "56"))));
        assertNull(next.contentView);
        assertEquals("\u200Fوضعیت\u200F", next.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void landingOpensItsPageAndDataTypesUpdateStateWithoutNotifying() {
        Notification landing = shownBy(() -> fcm.onMessageReceived(message(Map.of("type", Const.landingPage, "title", "تخفیف",
                "message", "ببینید", "landing", "https://shop.example/offer"))));
        // A landing message's tap is an ACTION_VIEW intent for the URL it carries.
        Intent view = shadowOf(landing.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/offer", view.getDataString());
        // Count taken after the landing notification, so the checks below measure only what the
        // rating and chat messages add.
        int count = shown().size();

        // Rating and chat messages that carry only mData post nothing; the rating's mData is saved
        // under rateBookingDataKey.
        fcm.onMessageReceived(message(Map.of("type", Const.rateBookingKey, "mData", "9-3")));
        fcm.onMessageReceived(message(Map.of("type", Const.chatKey, "mData", "room-5")));
        assertEquals(count, shown().size());
        BookingPrefs prefs = new BookingPrefs(app);
        assertEquals("9-3", prefs.getString(Const.rateBookingDataKey));

        // Adding a title and a message to the same chat message makes it post one notification.
        fcm.onMessageReceived(message(Map.of("type", Const.chatKey, "mData", "room-5", "title", "علی", "message", "سلام")));
        assertEquals(count + 1, shown().size());
    }

    @Test
    public void notificationOnlyMessageShowsItsOwnTitleAndBody() {
        // The bundle holds the google.message_id and gcm.notification.* keys and no data map, so
        // the title and body can only come from the notification part of the message.
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "n1");
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.title", "خبر");
        bundle.putString("gcm.notification.body", "متن خبر");
        Notification notification = shownBy(() -> fcm.onMessageReceived(new RemoteMessage(bundle)));
        assertEquals("\u200Fخبر\u200F", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("\u200Fمتن خبر\u200F", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void eachNewTokenOfASignedInCustomerReachesTheBackend() {
        // Token uploads are checked for a signed-in customer, id 7, after the splash screen has
        // run once.
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        Const.saveLoggedInUser(app, user);
        Robolectric.buildActivity(SplashActivity.class).setup();

        fcm.onNewToken("fcm-token-a");
        // Waits for the first upload before sending the second token, so each updateToken call can
        // be counted.
        Host.runUntil(() -> HostApplication.standIns.backend.received("updateToken").size() == 1);
        fcm.onNewToken("fcm-token-b");

        // One-element array, so the lambda below can hand out the stored entry.
        JsonObject[] kept = new JsonObject[1];
        Host.runUntil(() -> {
            // The backend's device_tokens object, or its entry for user 7, may not exist yet; null
            // just means keep waiting.
            JsonObject tokens = HostApplication.standIns.backend.data().getAsJsonObject("device_tokens");
            kept[0] = tokens == null ? null : tokens.getAsJsonObject("7");
            return kept[0] != null && kept[0].get("deviceToken").getAsString().equals("fcm-token-b");
        });
        assertNotNull(kept[0]);
        // The latest token is kept locally as well, and the backend received one updateToken call
        // for each of the two tokens.
        assertEquals("fcm-token-b", Const.getFirebaseToken(app));
        assertEquals(2, HostApplication.standIns.backend.received("updateToken").size());
    }
}
