/*
 * Drives the profile tab and the screens its menu opens, for a logged-in customer whose record is
 * the first user in backend.data(). setUp starts the app from SplashActivity, opens the profile
 * tab and waits for its getRefferralStatus call, so every test begins on a loaded profile. Tests
 * open screens through openFromMenu and open, which check the started intent's target first, then
 * assert on the shown views, on the calls recorded by backend.received, on the user JSON object,
 * and on values read back through Const.
 */
package com.selvivio.customer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.CityActivity;
import com.selvivio.customer.activities.EditProfileActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.MessagesActivity;
import com.selvivio.customer.activities.SettingsActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.activities.StateActivity;
import com.selvivio.customer.activities.WebViewActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProfileFragmentTest {
    private Backend backend;
    /**
     * The backend's first user object; the tests read it after their actions and expect the
     * backend's changes to show in it.
     */
    private JsonObject user;
    private HomeActivity home;

    /** A logged-in customer starts the app and opens the profile tab. */
    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // A birth date is added before the record is turned into UserDetailPOJO.Data with Gson, so
        // the locally saved user matches the backend's record.
        user.addProperty("dob", "1370/1/1");
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, UserDetailPOJO.Data.class));
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // Splash, then home, then the profile tab; waiting for getRefferralStatus means the tab's
        // load has gone out before any test starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        home = open(HomeActivity.class, Host.nextStartedActivity());
        home.findViewById(R.id.tabProfile).performClick();
        Host.runUntil(() -> backend.received("getRefferralStatus").size() == 1);
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /**
     * The intent's target is checked first, so a wrong navigation fails on a class name instead of
     * later on a cast or a missing view.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks a profile menu row on home and builds the screen that the click started.
     */
    private <T extends Activity> T openFromMenu(int item, Class<T> screen) {
        home.findViewById(item).performClick();
        return open(screen, Host.nextStartedActivity());
    }

    /**
     * Waits for rows, then checks only the rows laid out at that moment, reading each name from
     * tvName or, failing that, tv_name.
     */
    private static void tapRow(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Host.runUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tvName) != null
                    ? list.getChildAt(i).findViewById(R.id.tvName) : list.getChildAt(i).findViewById(R.id.tv_name);
            if (row.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no laid-out row shows the name.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void editedNameAndCityAreSavedOnTheBackend() {
        // The header shows the name from the backend's user record.
        assertEquals("مریم احمدی", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
        EditProfileActivity edit = openFromMenu(R.id.llEditProfile, EditProfileActivity.class);
        ((EditText) edit.findViewById(R.id.et_first_name)).setText("مینا");
        edit.findViewById(R.id.tv_DOB).performClick();
        // Runs the pending transaction, so the date picker's DialogFragment can be found by its
        // tag.
        edit.getFragmentManager().executePendingTransactions();
        AlertDialog picker = (AlertDialog) ((DialogFragment) edit.getFragmentManager().findFragmentByTag(edit.getString(R.string.datepickerdialog))).getDialog();
        // The first NumberPicker in the dialog's custom view is set to 1345, which the last
        // assertion expects as the year of dob.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(1345);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Results are handed back by hand, innermost first: the city's result to the state screen,
        // then the state's result to the edit screen.
        edit.findViewById(R.id.spinner).performClick();
        Intent stateIntent = Host.nextStartedActivity();
        StateActivity state = open(StateActivity.class, stateIntent);
        tapRow(state, "اصفهان");
        Intent cityIntent = Host.nextStartedActivity();
        CityActivity city = open(CityActivity.class, cityIntent);
        tapRow(city, "اصفهان");
        shadowOf(state).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(edit).receiveResult(stateIntent, shadowOf(state).getResultCode(), shadowOf(state).getResultIntent());
        // Updating returns to HomeActivity, and the backend record now holds the new first name,
        // city id "2" and a dob starting with 1345.
        edit.findViewById(R.id.bt_update).performClick();

        assertEquals(HomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals("مینا", user.get("f_name").getAsString());
        assertEquals("2", user.get("city_id").getAsString());
        assertEquals("اصفهان", Const.getLoggedInCityName(edit));
        assertTrue(user.get("dob").getAsString().startsWith("1345/"));
    }

    @Test
    public void aSettingFlippedIsKeptOnTheBackend() {
        SettingsActivity settings = openFromMenu(R.id.llSettings, SettingsActivity.class);
        // SMS starts on; one click must send exactly one setting call carrying the message key as
        // Const.trueFlag and no email key.
        Switch sms = settings.findViewById(R.id.s_sms);
        Host.runUntil(() -> sms.isChecked());
        sms.performClick();
        Host.runUntil(() -> backend.received("setting").size() == 1);
        assertEquals(Const.trueFlag, backend.received("setting").get(0).params.get("message"));
        assertFalse(backend.received("setting").get(0).params.containsKey("email"));

        // A second settings screen reads the stored state back: email on, SMS off.
        SettingsActivity again = openFromMenu(R.id.llSettings, SettingsActivity.class);
        Host.runUntil(() -> ((Switch) again.findViewById(R.id.s_email)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.s_sms)).isChecked());
    }

    @Test
    public void theInboxShowsTheCustomersMessagesAndClearsTheUnreadCount() {
        // One unread message is counted before the inbox opens, and opening it resets the count to
        // the string "0".
        Const.incrementUnreadNotificationCount(home);
        MessagesActivity inbox = openFromMenu(R.id.llMessages, MessagesActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rv_messages);
        // The inbox lists two messages, and the second row shows the expected title.
        Host.runUntil(() -> list.getChildCount() == 2);
        assertEquals("تخفیف ویژه", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("0", Const.getUnreadNotificationCount(home));
    }

    @Test
    public void termsOpenInTheWebPageUnderTheirTitle() {
        WebViewActivity page = openFromMenu(R.id.llTerms, WebViewActivity.class);
        assertEquals(page.getString(R.string.title_terms_of_use), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The title stands beside the back icon, not against it.
        assertTrue(page.findViewById(R.id.tvTitle).getRight() < page.findViewById(R.id.ivBack).getLeft());
        // The web page loads Const.termsUrl.
        assertEquals(Const.termsUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anEmailIsCheckedThenSavedOnTheBackend() {
        EditText email = home.findViewById(R.id.edtEmail);
        // An address without an @ is submitted first; idling the main looper runs what that click
        // posted before the valid address is tried.
        email.setText("mina.example.com");
        home.findViewById(R.id.btnSubEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        email.setText("mina@example.com");
        home.findViewById(R.id.btnSubEmail).performClick();

        // Only one saveEmail call reached the backend, so the invalid address was refused before
        // any request was sent.
        Host.runUntil(() -> Const.getEmail(home).equals("mina@example.com"));
        assertEquals(1, backend.received("saveEmail").size());
        assertEquals("mina@example.com", user.get("email").getAsString());
    }

    @Test
    public void sharingTheAppSendsTheReferralTextsWithTheCustomersLinks() {
        // The profile fragment is found by the tag "tab" plus TAB_PROFILE; once its progress view
        // is gone, the referral links are loaded and sharing can use them.
        View progress = home.getSupportFragmentManager().findFragmentByTag("tab" + HomeActivity.TAB_PROFILE).requireView().findViewById(R.id.loading_progress);
        Host.runUntil(() -> progress.getVisibility() == View.GONE);
        home.findViewById(R.id.llShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("دوستانتان را دعوت کنید", ((TextView) share.findViewById(R.id.tvWalletFragBal)).getText().toString());
        share.findViewById(R.id.ctrShareFull).performClick();
        // Sharing starts a chooser; the text sits in the intent wrapped in its EXTRA_INTENT, lines
        // joined by CRLF around the customer's link.
        Intent sent = Host.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("با این لینک ثبت نام کن: \r\nhttps://shop.example/r/101 \r\nخدمات در منزل", sent.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.llShare).performClick();
        // The provider option shares the provider link with its own opening line.
        ShadowDialog.getLatestDialog().findViewById(R.id.ctrShareProviderFull).performClick();
        sent = Host.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("با این لینک متخصص شو: \r\nhttps://shop.example/pro/r/101 \r\nخدمات در منزل", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportDialsTheCustomerCareNumberOfTheSplashData() {
        home.findViewById(R.id.llSupport).performClick();
        // Support opens the dialer with the contact number from the backend's settings, with no
        // call placed.
        Intent dial = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + backend.data().getAsJsonObject("settings").get("contact").getAsString(), dial.getDataString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheStart() {
        // Logout asks first; confirming sends one logout call, restarts at SplashActivity and
        // leaves the saved user id empty.
        home.findViewById(R.id.llLogout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(SplashActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals(1, backend.received("logout").size());
        assertEquals("", Const.getUserId(home));
    }
}
