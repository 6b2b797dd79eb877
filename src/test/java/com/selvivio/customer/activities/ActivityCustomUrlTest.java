package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selvivio.customer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ActivityCustomUrlTest {
    /**
     * Null until the test starts it, which is why tearDown checks it.
     */
    private Backend second;

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        if (second != null) second.stop();
    }

    /** A saved address takes the requests from then on; a text that is no http(s) address is not kept. */
    @Test
    public void aSavedBaseUrlTakesTheNextRequests() throws Exception {
        second = Backend.start();
        ActivityCustomUrl screen = Robolectric.buildActivity(ActivityCustomUrl.class).setup().get();
        EditText field = screen.findViewById(R.id.contentLayout);
        field.setText(second.apiUrl());
        screen.findViewById(R.id.fourth_button).performClick();
        // A text without http or https is submitted after the valid address; the splash request
        // still going to the second backend shows it did not replace the saved one.
        field.setText("app.example/api/");
        screen.findViewById(R.id.fourth_button).performClick();
        screen.findViewById(R.id.first_button).performClick();

        // The splash screen is built from the intent the first button starts, and its splash2
        // request reaches only the second backend.
        Robolectric.buildActivity(SplashActivity.class, Host.nextStartedActivity()).setup();
        Host.runUntil(() -> second.received("splash2").size() == 1);
        assertEquals(0, HostApplication.standIns.backend.received("splash2").size());
    }
}
