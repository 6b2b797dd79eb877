package com.selvivio.customer.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ComplaintTest {
    private static final String PROVIDERS = "[{\"id\":\"101\",\"full_name\":\"Ali\",\"image\":\"\",\"rating\":\"4.5\",\"reviewCount\":\"3\"},"
            + "{\"id\":\"102\",\"full_name\":\"Reza\",\"image\":\"\",\"rating\":\"3.0\",\"reviewCount\":\"1\"}]";
    private Backend backend;
    private ActivityComplaint activity;
    private Button next;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        // As the splash screen does when the app starts.
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
        // The extras that a request's screen puts for the complaint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComplaint.class)
                .putExtra(Const.bookingIdKey, "77").putExtra(Const.providerListKey, PROVIDERS);
        activity = Robolectric.buildActivity(ActivityComplaint.class, intent).setup().get();
        next = activity.findViewById(R.id.submitButton);
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private void tap(String tag) {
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
        assertFalse(next.isEnabled());
        tap("102");
        assertTrue(next.isEnabled());
        pressNext();
        assertFalse(next.isEnabled());
        tap("22");
        pressNext();
        assertFalse(next.isEnabled());
        tap("34");
        pressNext();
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
        assertEquals("دیر رسید,هزینه بیشتر گرفت", sent.get("option3"));
        assertEquals("he asked twice", sent.get("text"));
        Host.runUntil(() -> activity.findViewById(R.id.footerLayout).getVisibility() == View.GONE);
    }

    @Test
    public void nextStaysOffForASubjectClearedByGoingBack() {
        tap("101");
        pressNext();
        tap("21");
        assertTrue(next.isEnabled());
        activity.onBackPressed();
        pressNext();
        assertFalse(next.isEnabled());
    }
}
