package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RatingTest {
    private Backend backend;
    private JsonObject booking;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.f_name = "سارا";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        booking = new JsonObject();
        booking.addProperty("id", "31");
        booking.addProperty("customer_id", "7");
        booking.addProperty("provider_id", "12");
        booking.addProperty("status", "closed");
        booking.addProperty("book_status", "4");
        backend.data().getAsJsonArray("bookings").add(booking);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The extras that the request screens put when they open the rating. */
    private static Intent rateIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PROVIDER_ID", "12").putExtra("BOOKING_ID", "31").putExtra("PROVIDER_NAME", "رضا")
                .putExtra("SUBSERVICE_NAME", "لوله‌کشی").putExtra("PROVIDER_IMAGE", "pro/12.png");
    }

    @Test
    public void proCameThenStarsAndCommentAreSaved() {
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        preRating.findViewById(R.id.confirmButton).performClick();
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, Host.nextStartedActivity()).setup().get();
        assertTrue(preRating.isFinishing());

        rating.findViewById(R.id.id_imgStarFive).performClick();
        ((EditText) rating.findViewById(R.id.inputField)).setText("سر وقت آمد");
        rating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();

        Host.runUntil(() -> booking.has("review"));
        assertEquals("5", booking.get("rating").getAsString());
        assertEquals("سر وقت آمد", booking.getAsJsonObject("review").get("comment").getAsString());
    }

    @Test
    public void proDidNotComeKeepsTheReasonAndThanks() {
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        preRating.findViewById(R.id.cancelButton).performClick();
        LinearLayout reasons = preRating.findViewById(R.id.hiddenLayout);
        Host.runUntil(() -> reasons.getChildCount() == 3);

        reasons.getChildAt(0).performClick();
        preRating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();

        ProNotCameActivity thanks = Robolectric.buildActivity(ProNotCameActivity.class, Host.nextStartedActivity()).setup().get();
        assertEquals("متخصص نیامد و خبر نداد", booking.getAsJsonObject("present_review").get("option").getAsString());
        assertTrue(((TextView) thanks.findViewById(R.id.textView)).getText().toString().startsWith("از اینکه سفارش شما به دلیل عدم رسیدگی متخصص انجام نشد"));
        thanks.findViewById(R.id.button).performClick();
        assertTrue(thanks.isFinishing());
    }
}
