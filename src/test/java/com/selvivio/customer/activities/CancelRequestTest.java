/*
 * Exercises CancelJobActivity as the open request's screen opens it, against a stub backend seeded
 * in setUp with logged-in user "7", booking city "1" and one open booking "21" of that customer.
 * The booking object added to the backend data is also kept in a field, and the assertions read
 * book_status and the cancel reasons and note off that same object. openCancel reaches the screen
 * through MyRequestsTest.openRequest, waits for the three reasons and lays out their list so rows
 * exist to be clicked.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvivio.customer.R;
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

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CancelRequestTest {
    private Backend backend;
    /**
     * The same JsonObject placed in the backend's bookings array, so changes the backend makes to
     * it are visible here.
     */
    private JsonObject booking;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        booking = new JsonObject();
        booking.addProperty("id", "21");
        booking.addProperty("customer_id", "7");
        booking.addProperty("status", "open");
        booking.addProperty("book_status", "0");
        backend.data().getAsJsonArray("bookings").add(booking);
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The cancel screen as the open request's screen opens it from its menu. */
    private CancelJobActivity openCancel() {
        MyRequestsTest.openRequest().get().openCancelJob();
        CancelJobActivity cancel = Robolectric.buildActivity(CancelJobActivity.class, Host.nextStartedActivity()).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        // Waits until the adapter is set and holds exactly three reasons.
        Host.runUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        // A RecyclerView creates its row views only when laid out; without this measure and a 1000
        // by 2000 layout, getChildAt would return null in the tests.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        return cancel;
    }

    @Test
    public void cancelWithAReasonAndANoteCancelsTheRequestAndGoesHome() {
        CancelJobActivity cancel = openCancel();
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        // Picks the second reason; together with the note it ends up in the booking's cancel
        // object, and book_status goes from "0" to "2".
        reasons.getChildAt(1).performClick();
        ((EditText) cancel.findViewById(R.id.etReview)).setText("زمان مناسب نبود");

        cancel.findViewById(R.id.bt_next).performClick();

        Intent home = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2", booking.get("book_status").getAsString());
        assertEquals("دیگر نیازی ندارم", booking.getAsJsonObject("cancel").get("reasons").getAsString());
        assertEquals("زمان مناسب نبود", booking.getAsJsonObject("cancel").get("note").getAsString());
        // The cancellation is also visible on the home screen's requests tab, which lists the
        // booking with the cancelled label.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeScreen.findViewById(R.id.tabRequests).performClick();
        Host.runUntil(() -> Host.texts(homeScreen).contains("لغو شده"));
    }

    @Test
    public void submitWithoutReasonOrNoteOnlyAsksForOne() {
        CancelJobActivity cancel = openCancel();

        // With neither a reason nor a note, the submit shows the select_a_reason dialog and sends
        // no bookingStatus request.
        cancel.findViewById(R.id.bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(cancel.getString(R.string.select_a_reason),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(backend.received("bookingStatus").isEmpty());
    }

    @Test
    public void backButtonLeavesWithoutCancelling() {
        CancelJobActivity cancel = openCancel();
        ((RecyclerView) cancel.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // Even with a reason picked, the back button finishes the screen without a bookingStatus
        // request and leaves the booking with no cancel object.
        cancel.findViewById(R.id.bt_pre).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cancel.isFinishing());
        assertTrue(backend.received("bookingStatus").isEmpty());
        assertFalse(booking.has("cancel"));
    }
}
