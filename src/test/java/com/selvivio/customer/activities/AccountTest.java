package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.selvivio.customer.R;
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

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.helpers.LoadingDialog;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AccountTest {
    /**
     * Stub server the app talks to during the test; tests read from it the requests it received
     * and the SMS texts it recorded per phone number.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /**
     * Asserts that the started intent names the expected activity before building it, so a wrong
     * navigation fails here with both class names rather than later on a missing view; an intent
     * without a component throws at getComponent. setup() takes the activity through create, start
     * and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the row that shows this name, once the list has loaded. */
    private static void tapRow(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills after its data arrives, so the search runs only once at least one row is
        // attached.
        Host.runUntil(() -> list.getChildCount() > 0);
        // Only attached children are searched, so a row outside the laid-out area is reported as
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows come in two layouts, one with tvName and one with tv_name, so the lookup tries
            // tvName first and falls back to tv_name.
            TextView row = list.getChildAt(i).findViewById(R.id.tvName) != null
                    ? list.getChildAt(i).findViewById(R.id.tvName) : list.getChildAt(i).findViewById(R.id.tv_name);
            if (row.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Starts the app, logs in with the number and returns the OTP screen that opens. */
    private static OtpActivity logIn(String phone) {
        // The intent the splash screen starts is taken off the queue, so the nextStartedActivity
        // at the end returns the one started by the login button.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(phone);
        login.findViewById(R.id.bt_next).performClick();
        return open(OtpActivity.class, Host.nextStartedActivity());
    }

    /**
     * Returns the newest message recorded for the number; with none recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private String lastSms(String phone) {
        List<String> sms = backend.sms(phone);
        return sms.get(sms.size() - 1);
    }

    /**
     * Keeps only the digits, e.g. "code 4821" gives "4821"; any other digits in the message would
     * be joined into the result as well.
     */
    private static String code(String sms) {
        return sms.replaceAll("\\D", "");
    }

    @Test
    public void firstLaunchGoesFromIntroThroughStateCityLoginOtpAndRegisterToHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity intro = open(IntroActivity.class, Host.nextStartedActivity());
        intro.findViewById(R.id.bt_next).performClick();
        StateActivity state = open(StateActivity.class, Host.nextStartedActivity());
        // Tapping a state starts the city picker, which finishes once a city is tapped.
        tapRow(state, "تهران");
        Intent cityIntent = Host.nextStartedActivity();
        CityActivity city = open(CityActivity.class, cityIntent);
        tapRow(city, "شهریار");
        assertTrue(city.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself, so receiveResult
        // hands the city screen's result code and intent to the state screen, which then starts
        // login.
        shadowOf(state).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        Intent loginIntent = Host.nextStartedActivity();
        // The city picked on the city screen travels in the login intent as CITY_ID "5".
        assertEquals("5", loginIntent.getStringExtra("CITY_ID"));
        LoginActivity login = open(LoginActivity.class, loginIntent);
        ((EditText) login.findViewById(R.id.et_number)).setText("09121234567");
        login.findViewById(R.id.bt_next).performClick();
        OtpActivity otp = open(OtpActivity.class, Host.nextStartedActivity());
        ((EditText) otp.findViewById(R.id.et_otp)).setText(code(lastSms("09121234567")));

        // Entering the full code is enough to submit it, since no button is tapped; this number
        // leads to the register screen, whereas the known number in
        // smsHandedInFillsTheCodeAndAKnownNumberGoesStraightHome goes straight home.
        RegisterActivity register = open(RegisterActivity.class, Host.nextStartedActivity());
        ((EditText) register.findViewById(R.id.et_first_name)).setText("سارا");
        ((EditText) register.findViewById(R.id.et_last_name)).setText("رضایی");
        register.findViewById(R.id.rb_female).performClick();
        register.findViewById(R.id.bt_continue).performClick();

        assertEquals(HomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // The register request carries the phone, the city id chosen at the start and, for the
        // female button, Const.typeTwo as gender.
        Backend.Received sent = backend.received("register_v2").get(0);
        assertEquals("09121234567", sent.params.get("phone"));
        assertEquals("5", sent.params.get("city"));
        assertEquals(Const.typeTwo, sent.params.get("gender"));
        assertEquals("5", backend.received("verifyOtp").get(0).params.get("city_id"));
        // The user id the backend assigned on registration is what Const keeps as the logged-in
        // user.
        assertEquals("102", Const.getUserId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void wrongOtpIsRefusedWithItsMessage() {
        OtpActivity otp = logIn("09121234567");
        // The wrong code differs from the sent one in its first digit: "200000" when the real code
        // starts with 1, otherwise "100000", so the two can never match.
        String code = code(lastSms("09121234567"));
        ((EditText) otp.findViewById(R.id.et_otp)).setText(code.charAt(0) == '1' ? "200000" : "100000");

        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("کد وارد شده صحیح نیست", shadowOf(dialog).getMessage().toString());
        // After the refusal no screen is started and no user id is stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", Const.getUserId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void smsHandedInFillsTheCodeAndAKnownNumberGoesStraightHome() {
        OtpActivity otp = logIn("09120000001");
        // Builds the broadcast the SMS Retriever API delivers, with SUCCESS status and the
        // recorded message text, so the OTP screen's receiver takes the code from it.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSms("09120000001"));
        RuntimeEnvironment.getApplication().sendBroadcast(sms);

        assertEquals(HomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals(code(lastSms("09120000001")), ((EditText) otp.findViewById(R.id.et_otp)).getText().toString());
        // This number belongs to an existing user, so the stored id is the backend's "101" and no
        // register_v2 request is sent.
        assertEquals("101", Const.getUserId(RuntimeEnvironment.getApplication()));
        assertTrue(backend.received("register_v2").isEmpty());
        // The code is submitted once: no request is left loading, nor a refusal shown.
        Host.runUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        // The code both arrives by broadcast and is written into the field; exactly one verifyOtp
        // request shows that filling the field did not submit it a second time.
        assertEquals(1, backend.received("verifyOtp").size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void resendIsLockedUntilTheCountdownEndsThenSendsANewCode() {
        OtpActivity otp = logIn("09121234567");
        // This tap comes right after login sent the first code, while the countdown still runs, so
        // 30 seconds later the count stays at the single sendOtp from login.
        otp.findViewById(R.id.tv_resend).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, backend.received("sendOtp").size());

        // With 61 seconds idled since the first tap the countdown is over, so the second tap sends
        // a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        otp.findViewById(R.id.tv_resend).performClick();
        // The request count is checked only once the second SMS is recorded.
        Host.runUntil(() -> backend.sms("09121234567").size() == 2);
        assertEquals(2, backend.received("sendOtp").size());
    }

    @Test
    public void statePickedForAResultHandsBackTheFilteredCity() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();
        // Built without an intent from another screen; after the city result arrives, this state
        // screen finishes and returns the pick as its result instead of starting login.
        StateActivity state = Robolectric.buildActivity(StateActivity.class).setup().get();
        tapRow(state, "تهران");
        Intent cityIntent = Host.nextStartedActivity();
        CityActivity city = open(CityActivity.class, cityIntent);
        ((EditText) city.findViewById(R.id.etSearch)).setText("شهر");
        RecyclerView list = city.findViewById(R.id.recyclerView);
        Host.runUntil(() -> list.getChildCount() == 1);
        tapRow(city, "شهریار");
        shadowOf(state).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        // The result carries the city's id and name and the id "8" of the state it belongs to.
        assertTrue(state.isFinishing());
        Intent result = shadowOf(state).getResultIntent();
        assertEquals("5", result.getStringExtra("CITY_ID"));
        assertEquals("شهریار", result.getStringExtra("CITY_NAME"));
        assertEquals("8", result.getStringExtra("STATE_ID"));
        // Picking for a result does not save a booking city, so the stored value stays empty.
        assertEquals("", Const.getBookingCityId(state));
    }

    @Test
    public void termsTextOpensTheTermsAndThePrivacyPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.txt_register);
        Spanned text = (Spanned) terms.getText();
        // The terms text carries clickable spans; the first two are tapped, one per page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(terms);
        links[1].onClick(terms);

        // Collected into a set, so the test does not depend on which span opens which page.
        Set<String> opened = new HashSet<>();
        opened.add(shadowOf(login.getApplication()).getNextStartedActivity().getDataString());
        opened.add(shadowOf(login.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(new HashSet<>(Arrays.asList(Const.termsUrl, Const.privacyUrl)), opened);
    }

    @Test
    public void tooShortNumberIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText("0912123");
        login.findViewById(R.id.bt_next).performClick();

        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.enter_valid_number), shadowOf(dialog).getMessage().toString());
        // No sendOtp request shows the refusal happened before anything was sent.
        assertTrue(backend.received("sendOtp").isEmpty());
    }
}
