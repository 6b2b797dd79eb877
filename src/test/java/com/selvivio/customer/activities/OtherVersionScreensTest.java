package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.helpers.BookingPrefs;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

/** The other version's saved-addresses, report and provider-option screens, which no screen of the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OtherVersionScreensTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = HostApplication.standIns.backend;
        // The user is built from JSON with customer_id and city_id, unlike the id and token set in
        // the other tests; the saveAddress request is expected to carry this city_id.
        Const.saveLoggedInUser(app, new Gson().fromJson("{\"customer_id\":\"7\",\"city_id\":\"1\"}", UserDetailPOJO.Data.class));
        backend.data().getAsJsonArray("bookings").add(JsonParser.parseString("{\"id\": \"12\", \"customer_id\": \"7\","
                + " \"provider_id\": \"3\", \"status\": \"closed\", \"book_status\": \"8\"}"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen's next activity is consumed so that later calls to
        // Host.nextStartedActivity see only what the tests start.
        Host.nextStartedActivity();
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private SavedAddressActivity openAddresses() {
        SavedAddressActivity screen = Robolectric.buildActivity(SavedAddressActivity.class).setup().get();
        // The address screen counts as loaded once its outer container becomes visible.
        Host.runUntil(() -> screen.sOuter.getVisibility() == View.VISIBLE);
        return screen;
    }

    private void addAddress(SavedAddressActivity screen, String place, String address) {
        screen.cvAddNew.performClick();
        // The always-true condition waits for no particular state; the call gives the screen a
        // turn so the add form is ready before its fields are filled.
        Host.runUntil(() -> true);
        screen.etPlace.setText(place);
        screen.etAddress.setText(address);
        screen.btAdd.performClick();
        Host.runUntil(() -> true);
    }

    /**
     * Reads the text of the latest alert dialog's message view, where the screens show their
     * checks and prompts.
     */
    private String message() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void twoAddressesSavedOneDeletedAndTheListReloaded() {
        SavedAddressActivity screen = openAddresses();
        addAddress(screen, "ونک", "خیابان ملاصدرا، پلاک ۴");
        // Each add is awaited by the adapter's count before the next one, so the two saves do not
        // overlap.
        Host.runUntil(() -> screen.adapter.getItemCount() == 1);
        addAddress(screen, "تجریش", "میدان قدس، کوچه دوم");
        Host.runUntil(() -> screen.adapter.getItemCount() == 2);

        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1920);
        assertNotNull(((ImageView) screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit)).getDrawable());
        // Row 0 holds the address added last, so deleting it after confirming leaves only the
        // first address.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(() -> screen.adapter.getItemCount() == 1);

        // Opening a new screen reloads the list from the backend, showing that the delete reached
        // it and was not only local.
        SavedAddressActivity reloaded = openAddresses();
        assertEquals(1, reloaded.addresses.size());
        assertEquals("خیابان ملاصدرا، پلاک ۴", reloaded.addresses.get(0).address);
        assertEquals("ونک", reloaded.addresses.get(0).place);
        // The city is expected as a name although only city_id 1 was sent with the save.
        assertEquals("تهران", reloaded.addresses.get(0).city);
        assertEquals("1", backend.received("saveAddress").get(0).params.get("city_id"));
    }

    @Test
    public void anEmptyAddressIsRefused() {
        SavedAddressActivity screen = openAddresses();
        // An empty address must not reach the backend; the screen answers with the enter_address
        // prompt instead.
        addAddress(screen, "ونک", "");
        Host.runUntil(() -> true);

        assertEquals(app.getString(R.string.enter_address), message());
        assertTrue(backend.received("saveAddress").isEmpty());
    }

    @Test
    public void aReportIsSentAndKept() {
        // The booking, provider id and provider name come only from these extras.
        Intent intent = new Intent(app, ReportActivity.class).putExtra("BOOKING_ID", "12").putExtra("PRO_ID", "3").putExtra("PRO_NAME", "رضا احمدی");
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The second and third reasons are checked; the stored reasons are expected in that order,
        // joined by a comma with no space.
        screen.checkBox2.setChecked(true);
        screen.checkBox3.setChecked(true);
        screen.edtMessage.setText("کار را نیمه رها کرد");
        screen.btContinue.performClick();
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The report is sent only after the confirmation dialog's positive button, after which the
        // screen finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(screen::isFinishing);

        JsonArray reports = backend.data().getAsJsonArray("reports");
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0).getAsJsonObject();
        // customer_id comes from the saved user and provider_id from the PRO_ID extra.
        assertEquals("7", report.get("customer_id").getAsString());
        assertEquals("3", report.get("provider_id").getAsString());
        assertEquals("نیمه کاره ماندن سفارش,کیفیت", report.get("reasons").getAsString());
        assertEquals("کار را نیمه رها کرد", report.get("message").getAsString());
    }

    @Test
    public void theProviderOptionIsKeptAndTheGoHomeDialogShown() {
        ProviderOptionActivity screen = Robolectric.buildActivity(ProviderOptionActivity.class).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.ivInfo)).getDrawable());
        BookingPrefs prefs = new BookingPrefs(app);
        // Opening the screen stores RECEIVE_QUOTES as the default receive type, and tapping the
        // providers option replaces it with RECEIVE_PROVIDERS.
        assertEquals(Const.RECEIVE_QUOTES, prefs.getString(Const.RECEIVE_TYPE));
        screen.llProviders.performClick();
        assertEquals(Const.RECEIVE_PROVIDERS, prefs.getString(Const.RECEIVE_TYPE));

        // The go-home dialog shows only after REDIRECT_DELAY, so the main looper is advanced by
        // exactly that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Const.REDIRECT_DELAY));
        assertEquals(app.getString(R.string.go_home_message), message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }
}
