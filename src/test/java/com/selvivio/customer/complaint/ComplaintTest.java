/*
 * Tests ActivityComplaint, which takes the user through steps: provider, subject, sub-subject,
 * options with a description, and finally sending to the backend. The next button is enabled only
 * when the current step has an answer. setUp seeds two providers and open booking 77, which has a
 * quote from each, so both can be chosen. Tests reach the complaint through the request screens
 * and tap choices by their view tags. Afterwards they check the saveComplaint parameters and what
 * the request screen shows.
 */
package com.selvivio.customer.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.DetailsCloseActivity;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.MyRequestsTest;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ComplaintTest {
    private Backend backend;
    private JsonObject booking;
    private ActivityComplaint activity;
    private Button next;
    /**
     * Kept so the complaint test can pause and resume the request screen after saving and check
     * that it refreshed.
     */
    private ActivityController<DetailsOpenActivity> request;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        JsonArray providers = backend.data().getAsJsonArray("providers");
        providers.add(JsonParser.parseString("{\"id\": \"101\", \"full_name\": \"Ali\", \"rating\": \"4.5\", \"review_count\": \"3\", \"top_pro\": false, \"blue_check\": false}"));
        providers.add(JsonParser.parseString("{\"id\": \"102\", \"full_name\": \"Reza\", \"rating\": \"3.0\", \"review_count\": \"1\", \"top_pro\": false, \"blue_check\": false}"));
        // Booking 77 is open with quotes from providers 101 and 102, which are the provider
        // choices.
        booking = JsonParser.parseString("{\"id\": \"77\", \"customer_id\": \"7\", \"status\": \"open\","
                + " \"book_status\": \"15\", \"quotes\": [{\"id\": \"81\", \"provider_id\": \"101\", \"amount\": \"500000\"},"
                + " {\"id\": \"82\", \"provider_id\": \"102\", \"amount\": \"600000\"}]}").getAsJsonObject();
        backend.data().getAsJsonArray("bookings").add(booking);
    }

    /** The complaint row of the open request, as the requests tab opens it. */
    private void openComplaint() {
        // Opens the open request through the requests tab with the MyRequestsTest helper, then
        // follows its complaint row.
        request = MyRequestsTest.openRequest();
        request.get().findViewById(R.id.lytComplaint).performClick();
        activity = Robolectric.buildActivity(ActivityComplaint.class, Host.nextStartedActivity()).setup().get();
        next = activity.findViewById(R.id.submitButton);
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private void tap(String tag) {
        // Steps load their choices in turn, so the test waits for the tagged view to exist, clicks
        // it and then idles for posted updates.
        Host.runUntil(() -> activity.getWindow().getDecorView().findViewWithTag(tag) != null);
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pressNext() {
        next.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void complaintGoesThroughAllStepsToTheBackend() {
        openComplaint();
        assertFalse(next.isEnabled());
        // Tag "102" is the provider id, and choosing it enables next.
        tap("102");
        assertTrue(next.isEnabled());
        pressNext();
        assertFalse(next.isEnabled());
        tap("22");
        pressNext();
        assertFalse(next.isEnabled());
        tap("34");
        pressNext();
        // Choosing options "0" and "2" does not enable next until a description is entered.
        tap("0");
        tap("2");
        assertFalse(next.isEnabled());
        EditText description = activity.findViewById(R.id.input);
        description.setText("he asked twice");
        assertTrue(next.isEnabled());
        pressNext();

        Host.runUntil(() -> !backend.received("saveComplaint").isEmpty());
        Map<String, String> sent = backend.received("saveComplaint").get(0).params;
        assertEquals("102", sent.get("provider_id"));
        assertEquals("77", sent.get("booking_id"));
        assertEquals("رفتار متخصص", sent.get("option1"));
        assertEquals("درخواست پول اضافه", sent.get("option2"));
        // The chosen options are sent as their texts joined by a comma, in the order they were
        // tapped.
        assertEquals("دیر رسید,هزینه بیشتر گرفت", sent.get("option3"));
        assertEquals("he asked twice", sent.get("text"));
        // The footer with the next button is hidden once the complaint is saved.
        Host.runUntil(() -> activity.findViewById(R.id.footerLayout).getVisibility() == View.GONE);

        // Back on the request, the complaint is no longer offered.
        request.pause().resume();
        Host.runUntil(() -> Host.texts(request.get()).contains("شکایت شما ثبت شده است"));
        assertFalse(Host.texts(request.get()).contains("ثبت شکایت"));
    }

    @Test
    public void nextStaysOffForASubjectClearedByGoingBack() {
        openComplaint();
        tap("101");
        pressNext();
        tap("21");
        assertTrue(next.isEnabled());
        // Going back from the subject step clears the subject chosen there.
        activity.onBackPressed();
        // Moving forward again lands on the cleared subject step, where next is off.
        pressNext();
        assertFalse(next.isEnabled());
    }

    @Test
    public void complaintAboutADoneRequestIsAboutItsProvider() {
        // A done request (status 8) with provider 102 assigned opens in DetailsCloseActivity from
        // the second requests tab.
        booking.addProperty("book_status", "8");
        booking.addProperty("provider_id", "102");
        Intent intent = MyRequestsTest.tapRow(MyRequestsTest.openRequestsTab(new HomeActivity[1], 1), 0);
        DetailsCloseActivity request = Robolectric.buildActivity(DetailsCloseActivity.class, intent).setup().get();
        Host.runUntil(() -> Host.texts(request).contains("Reza"));
        request.findViewById(R.id.lytComplaint).performClick();
        activity = Robolectric.buildActivity(ActivityComplaint.class, Host.nextStartedActivity()).setup().get();
        next = activity.findViewById(R.id.submitButton);

        // The complaint starts with the request's provider already chosen, so the first tap picks
        // the subject.
        assertEquals("102", activity.selectedCategory);
        tap("22");
        assertTrue(next.isEnabled());
    }
}
