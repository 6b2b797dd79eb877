/*
 * Runs HomeActivity as the splash screen opens it, against the stub backend with user "7" and
 * booking city "1" saved in setUp. The tests cover the selected tab across recreation and returns,
 * push and deep-link routing, the pending-rating and forced-update prompts, and the tab badges.
 * startHomeScreen builds splash, takes the intent it starts and builds home from it, so home
 * receives whatever extras the splash forwards; tests that drive home's lifecycle keep the
 * controller. addBooking appends bookings to the backend data before home loads, and find locates
 * rendered text in a view tree.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.chat.ChatBoxActivity;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.ui.DeepLinkHandler;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /**
     * Ids follow the array's size, e.g. with two bookings present the next gets "3"; each booking
     * has provider "3" and rating "5", and a test removes the rating to leave one unrated.
     */
    private void addBooking(String status, int unreadChat) {
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(backend.data().getAsJsonArray("bookings").size() + 1));
        booking.addProperty("customer_id", "7");
        booking.addProperty("provider_id", "3");
        booking.addProperty("status", status);
        booking.addProperty("unread_chat", unreadChat);
        booking.addProperty("rating", "5");
        backend.data().getAsJsonArray("bookings").add(booking);
    }

    /** The program's start with a saved city: the splash screen, then the home screen it opens. */
    private HomeActivity startHome() {
        return startHomeScreen().get();
    }

    private ActivityController<HomeActivity> startHomeScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /**
     * Depth-first search for a TextView whose text equals the given one exactly; it returns the
     * first match in child order or null, and for a view that is not a ViewGroup the loop does not
     * run.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aRecreatedHomeKeepsTheTabThatWasShown() {
        ActivityController<HomeActivity> controller = startHomeScreen();
        controller.get().findViewById(R.id.tabProfile).performClick();

        // recreate destroys the activity and builds a new one from its saved state, which must
        // restore the profile tab and keep the home tab's fragment hidden.
        HomeActivity home = controller.recreate().get();

        assertTrue(home.findViewById(R.id.tabProfile).isSelected());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab" + HomeActivity.TAB_HOME).isHidden());
    }

    @Test
    public void aSavedProfileReturnsToTheProfileTab() {
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // The saved user is taken from the backend's first user with a dob added, so the edit
        // screen opens with those fields.
        user.addProperty("dob", "1370/1/1");
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, UserDetailPOJO.Data.class));
        HomeActivity home = startHome();
        home.findViewById(R.id.tabProfile).performClick();
        // The profile tab's referral-status request marks that the tab has loaded before the edit
        // row is tapped.
        Host.runUntil(() -> backend.received("getRefferralStatus").size() == 1);
        home.findViewById(R.id.llEditProfile).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, Host.nextStartedActivity()).setup().get();
        edit.findViewById(R.id.bt_update).performClick();

        // Saving the profile starts a new home screen, which must open on the profile tab with
        // that tab's fragment resumed.
        HomeActivity back = Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup().get();
        assertTrue(back.findViewById(R.id.tabProfile).isSelected());
        assertTrue(back.getSupportFragmentManager().findFragmentByTag("tab" + HomeActivity.TAB_PROFILE).isResumed());
    }

    @Test
    public void aChatPushsTapOpensItsRoom() {
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "501";
        user.token = "abcdefghijklmnopqrstuvwxyz0123456789";
        Application app = RuntimeEnvironment.getApplication();
        Const.saveLoggedInUser(app, user);
        // The push has type Const.chatKey and the room id "11" in mData.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("chat-1").setData(Map.of("type", Const.chatKey, "mData", "11", "title", "رضا احمدی", "message", "سلام")).build());
        Notification push = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // Tapping the notification is reproduced by building the splash screen from the intent
        // saved in the notification's PendingIntent.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(push.contentIntent).getSavedIntent()).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup().get();
        // Home selects the chat tab and starts ChatBoxActivity with ROOM_ID taken from the push's
        // mData.
        assertTrue(home.findViewById(R.id.tabChat).isSelected());
        Intent room = Host.nextStartedActivity();
        assertEquals(ChatBoxActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("11", room.getStringExtra("ROOM_ID"));
    }

    @Test
    public void aPendingRatingFromTheSplashOpensThePreRatingScreen() {
        addBooking("closed", 0);
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        // Without a rating the closed booking counts as unrated, so starting home opens
        // PreRatingActivity with that booking's id and provider "3".
        booking.remove("rating");
        startHome();

        Intent preRating = Host.nextStartedActivity();
        assertEquals(PreRatingActivity.class.getName(), preRating.getComponent().getClassName());
        assertEquals(booking.get("id").getAsString(), preRating.getStringExtra("BOOKING_ID"));
        assertEquals("3", preRating.getStringExtra("PROVIDER_ID"));
        PreRatingActivity preRatingScreen = Robolectric.buildActivity(PreRatingActivity.class, preRating).setup().get();
        // Once the pre-rating screen is open, the stored rate-booking value is Const.nilCode.
        assertEquals(Const.nilCode, Const.getRateBooking(RuntimeEnvironment.getApplication()));
        preRatingScreen.findViewById(R.id.confirmButton).performClick();
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, Host.nextStartedActivity()).setup().get();
        // The rating screen must not show the word "null" in any of its texts.
        assertFalse(String.join(" ", Host.texts(rating)).contains("null"));
    }

    @Test
    public void aNewerForcedVersionShowsWhatsNewOncePerLaunchAndStays() {
        // A newer app_version with force_update set makes home show the update prompt.
        backend.data().getAsJsonObject("settings").addProperty("app_version", "1.10");
        backend.data().getAsJsonObject("settings").addProperty("force_update", true);
        HomeActivity home = startHome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("نسخه تازه", ((TextView) prompt.findViewById(R.id.dialog_updates_message_text)).getText().toString());
        // The dialog is wide enough for its button's word.
        assertTrue(prompt.getWindow().getDecorView().getWidth() > home.getWindow().getDecorView().getWidth() / 2);
        // Because the update is forced, back does not dismiss the prompt and its close button is
        // hidden.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        assertEquals(View.GONE, prompt.findViewById(R.id.close_button).getVisibility());

        prompt.findViewById(R.id.dialog_updates_button).performClick();
        Intent update = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertTrue(update.getDataString().endsWith("homes/updateApp?type=customer"));
        // A second home built from the same intent shows no new dialog: the latest dialog is still
        // the first prompt, so it appears once per launch.
        Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aProfileLinkInTheOrderFormShowsTheProfileTab() {
        // The description is HTML with a myappkhedcust link; &amp; is the entity for &, so the
        // parsed href has type=tab and data=profile as separate parameters.
        backend.data().getAsJsonObject("order_forms").getAsJsonObject("17").getAsJsonArray("steps").get(0).getAsJsonObject()
                .getAsJsonArray("fields").get(0).getAsJsonObject()
                .addProperty("description", "<a href=\"myappkhedcust://link?type=tab&amp;data=profile\">پروفایل من</a>");
        ActivityController<HomeActivity> home = startHomeScreen();
        // The order form covers the home screen, which is stopped with its state saved.
        home.pause().stop().saveInstanceState(new Bundle());
        PreRequestChartData chart = Robolectric.buildActivity(PreRequestChartData.class,
                new Intent(home.get(), PreRequestChartData.class).putExtra(Const.intentSubServiceIdKey, "17")).setup().get();
        View next = chart.findViewById(R.id.linearLayout2);
        // The next button appears only after the order form has loaded.
        Host.runUntil(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, Host.nextStartedActivity()).setup().get();
        Host.runUntil(() -> find(order.getWindow().getDecorView(), "پروفایل من") != null);
        TextView link = find(order.getWindow().getDecorView(), "پروفایل من");
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);

        // Tapping the link selects the profile tab on the stopped home screen, and once home is
        // restarted and resumed the profile fragment is the resumed one.
        assertTrue(home.get().findViewById(R.id.tabProfile).isSelected());
        home.restart().resume();
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("tab" + HomeActivity.TAB_PROFILE).isResumed());
    }

    @Test
    public void bookingAndOrderLinksOpenTheSubServicePriceChart() {
        // A booking link carries the sub-service id in subId, which home forwards to the price
        // chart.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myappkhedcust://booking?subId=22"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup();
        Intent chart = Host.nextStartedActivity();
        assertEquals(PreRequestChartData.class.getName(), chart.getComponent().getClassName());
        assertEquals("22", chart.getStringExtra(Const.intentSubServiceIdKey));

        // A shop order link also opens the price chart, with the sub-service "17" stored in Const.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/A100"))).setup();
        Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup();
        assertEquals(PreRequestChartData.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals("17", Const.getSubServiceParam(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTabLinkShowsThatTab() {
        HomeActivity home = startHome();
        // DeepLinkHandler also switches tabs on a running home screen, for profile and then home.
        new DeepLinkHandler(home).handleUri(Uri.parse("myappkhedcust://link?type=tab&data=profile"));
        assertTrue(home.findViewById(R.id.tabProfile).isSelected());

        new DeepLinkHandler(home).handleUri(Uri.parse("myappkhedcust://link?type=tab&data=home"));
        assertTrue(home.findViewById(R.id.tabHome).isSelected());
    }

    @Test
    public void tabBadgesShowOpenRequestsAndUnreadChats() {
        // One open booking with two unread chats and one closed booking: the requests badge counts
        // only the open one and the chat badge shows the two unread.
        addBooking("open", 2);
        addBooking("closed", 0);
        HomeActivity home = startHome();
        TextView requests = home.findViewById(R.id.tvRequestsCount);
        TextView chats = home.findViewById(R.id.tvChatCount);
        // The badges fill after the bookingCount request returns, so the check waits for the
        // requests badge to show.
        Host.runUntil(() -> requests.getVisibility() == View.VISIBLE);

        assertEquals("1", requests.getText().toString());
        assertEquals("2", chats.getText().toString());
        assertEquals("7", backend.received("bookingCount").get(0).params.get("customer_id"));
    }
}
