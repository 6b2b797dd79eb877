/*
 * Exercises the booking rating flow across PreRatingActivity, RatingActivity and
 * ProNotCameActivity, against the stub backend. setUp saves a logged-in user and a closed booking
 * 31 for provider 12 and keeps that booking object. Each test can then read what the screens saved
 * into it: rating and review, present_review for a provider who did not come, or refer_review for
 * "later". A screen opened by another one is not started by Robolectric, so the test builds it
 * from the intent returned by Host.nextStartedActivity.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RatingTest {
    private Backend backend;
    /**
     * The same JsonObject that sits in the backend's bookings array, so backend writes show up
     * here.
     */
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
        // Runs the splash screen once and takes its started activity off the queue, so later
        // nextStartedActivity calls see only what the rating screens start.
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
        // Each test opens its screen with the same provider 12 and booking 31 that setUp put into
        // the backend.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PROVIDER_ID", "12").putExtra("BOOKING_ID", "31").putExtra("PROVIDER_NAME", "رضا")
                .putExtra("SUBSERVICE_NAME", "لوله‌کشی").putExtra("PROVIDER_IMAGE", "pro/12.png");
    }

    /** A finger's tap where the view shows in its window. */
    private static void tap(View view) {
        // The tap point is the view's centre in window coordinates. For example, a view at (100,
        // 200) that is 40 wide and 60 high is tapped at (120, 230).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to the root view, so they reach the star only if no other view at that
        // point takes the touch first, which performClick would not check.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // On ACTION_UP a view posts its click to the looper, so the click handler runs only once
        // the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void proCameThenStarsAndCommentAreSaved() {
        // Choosing "the pro came" opens the rating screen and finishes the pre-rating screen.
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        preRating.findViewById(R.id.confirmButton).performClick();
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, Host.nextStartedActivity()).setup().get();
        assertTrue(preRating.isFinishing());
        // The title stands beside the back icon, not under it.
        assertTrue(rating.findViewById(R.id.onImage).getRight() < rating.findViewById(R.id.offImage).getLeft());

        tap(rating.findViewById(R.id.id_imgStarFive));
        ((EditText) rating.findViewById(R.id.inputField)).setText("سر وقت آمد");
        // The footer layout acts as the submit button.
        rating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();

        Host.runUntil(() -> booking.has("review"));
        assertEquals("5", booking.get("rating").getAsString());
        assertEquals("سر وقت آمد", booking.getAsJsonObject("review").get("comment").getAsString());
        // Five stars are stored with satisfied "1", while the low-rating test below stores "2" for
        // two stars.
        assertEquals("1", booking.getAsJsonObject("review").get("satisfied").getAsString());
        // The thank-you dialog is a custom layout, so the test waits until the latest dialog holds
        // btn_ok.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        // The title is built from the first name saved in setUp, followed by a word of address and
        // a trailing space.
        assertEquals("سارا عزیز ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The dialog's window is checked to be wider than half the screen.
        assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > rating.getWindow().getDecorView().getWidth() / 2);
    }

    @Test
    public void lowRatingLeftByBackIsSavedOnConfirmAndApologised() {
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, rateIntent(RatingActivity.class)).setup().get();
        rating.findViewById(R.id.id_imgStarTwo).performClick();
        ((EditText) rating.findViewById(R.id.inputField)).setText("دیر آمد");

        // Leaving with a rating entered asks for confirmation instead of closing at once.
        rating.findViewById(R.id.offImage).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming saves the rating before the screen leaves.
        confirm.findViewById(R.id.dialog_updates_button).performClick();

        Host.runUntil(() -> booking.has("review"));
        assertEquals("2", booking.get("rating").getAsString());
        assertEquals("2", booking.getAsJsonObject("review").get("satisfied").getAsString());
        // Waits for a new dialog to replace the confirmation, which is the apology shown for a low
        // rating.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        Dialog apology = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) apology.findViewById(R.id.dialog_updates_message_text)).getText().toString().startsWith("از اینکه تجربه خوبی"));
        apology.findViewById(R.id.dialog_updates_button).performClick();
        // Dismissing the apology closes the rating screen.
        assertTrue(rating.isFinishing());
    }

    @Test
    public void aGivenStarOpensTheSavedRatingToView() {
        // The booking already holds a rating of 4 and a comment, and the STAR extra opens the
        // screen to view them.
        booking.addProperty("rating", "4");
        JsonObject review = new JsonObject();
        review.addProperty("comment", "تمیز کار کرد");
        booking.add("review", review);
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, rateIntent(RatingActivity.class).putExtra("STAR", "4")).setup().get();

        EditText comment = rating.findViewById(R.id.inputField);
        // The saved comment is loaded from the backend, so the test waits until the field is
        // filled.
        Host.runUntil(() -> comment.getText().length() > 0);
        assertEquals("تمیز کار کرد", comment.getText().toString());
        assertEquals(rating.getString(R.string.good), ((TextView) rating.findViewById(R.id.activity_rating_titleText)).getText().toString());
        // In view mode, back closes the screen at once without a confirmation dialog.
        rating.findViewById(R.id.offImage).performClick();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void proDidNotComeKeepsTheReasonAndThanks() {
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        // "Pro did not come" reveals the reason list, which fills from the backend, so the test
        // waits for its three rows.
        preRating.findViewById(R.id.cancelButton).performClick();
        LinearLayout reasons = preRating.findViewById(R.id.hiddenLayout);
        Host.runUntil(() -> reasons.getChildCount() == 3);

        reasons.getChildAt(0).performClick();
        preRating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();

        ProNotCameActivity thanks = Robolectric.buildActivity(ProNotCameActivity.class, Host.nextStartedActivity()).setup().get();
        // The first reason's text is saved as the present_review option.
        assertEquals("متخصص نیامد و خبر نداد", booking.getAsJsonObject("present_review").get("option").getAsString());
        assertTrue(((TextView) thanks.findViewById(R.id.textView)).getText().toString().startsWith("از اینکه سفارش شما به دلیل عدم رسیدگی متخصص انجام نشد"));
        thanks.findViewById(R.id.button).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void submitWithoutReasonSendsNothingAndAnOtherReasonIsThanked() {
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        preRating.findViewById(R.id.cancelButton).performClick();
        LinearLayout reasons = preRating.findViewById(R.id.hiddenLayout);
        Host.runUntil(() -> reasons.getChildCount() == 3);

        // Submitting with neither a reason nor text sends no savePresentReview request.
        preRating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("savePresentReview").isEmpty());

        ((EditText) preRating.findViewById(R.id.messageInput)).setText("تماس نگرفت");
        // A free-text reason is sent with an empty option, and the thank-you screen gets a
        // different message in its desc extra.
        preRating.findViewById(R.id.activity_pre_rating_footerLayout).performClick();

        Intent thanks = Host.nextStartedActivity();
        assertEquals("تماس نگرفت", booking.getAsJsonObject("present_review").get("description").getAsString());
        assertEquals("", booking.getAsJsonObject("present_review").get("option").getAsString());
        assertTrue(thanks.getStringExtra("desc").startsWith("از وقتی که گذاشتید متشکریم"));
    }

    @Test
    public void laterAsksAgainAfterTheVisit() {
        PreRatingActivity preRating = Robolectric.buildActivity(PreRatingActivity.class, rateIntent(PreRatingActivity.class)).setup().get();
        // "Later" stores a refer_review on the booking and then shows a dialog whose button
        // finishes the screen.
        preRating.findViewById(R.id.printButton).performClick();

        Host.runUntil(() -> booking.has("refer_review"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updates_button).performClick();
        assertTrue(preRating.isFinishing());
    }
}
