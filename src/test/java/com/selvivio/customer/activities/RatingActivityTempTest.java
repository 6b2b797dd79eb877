/*
 * Drives RatingActivityTemp in Robolectric against the stub backend held by
 * HostApplication.standIns. The test saves a logged-in user and puts a closed booking for that
 * user into the backend data, then runs the splash screen. It opens the rating screen with the
 * provider and booking extras, picks stars and review options, and submits. The same booking
 * JsonObject gains rating and review fields, which the assertions read back before walking through
 * the dialogs that follow.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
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

/** The other rating screen: stars from RatingBarAdapter, then up to three review options from ReviewsAdapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RatingActivityTempTest {

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        HostApplication.standIns.backend.stop();
    }

    /**
     * Measures and lays the list out in a 1000 by 2000 box so the RecyclerView creates its row
     * views. Without this pass, getChildAt would find no rows to click.
     */
    private static RecyclerView laidOut(RatingActivityTemp screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void fiveStarsWithChosenOptionsAndACommentAreSaved() {
        // The backend is shared through the application, so data added here is what the screens
        // load.
        Backend backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        JsonObject booking = new JsonObject();
        booking.addProperty("id", "31");
        booking.addProperty("customer_id", "7");
        booking.addProperty("provider_id", "12");
        booking.addProperty("status", "closed");
        booking.addProperty("book_status", "4");
        // This object is kept by reference after it is added, so later fields the backend writes
        // into it can be read straight from `booking`.
        backend.data().getAsJsonArray("bookings").add(booking);
        // Runs the splash screen as at launch, then takes the activity it started off the queue so
        // it is not mistaken for one started by the rating screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivityTemp.class)
                .putExtra("PROVIDER_ID", "12").putExtra("BOOKING_ID", "31").putExtra("PROVIDER_NAME", "رضا")
                .putExtra("SUBSERVICE_NAME", "لوله‌کشی").putExtra("PROVIDER_IMAGE", "pro/12.png");
        RatingActivityTemp screen = Robolectric.buildActivity(RatingActivityTemp.class, intent).setup().get();
        // The rating content stays hidden until the screen has loaded its data, so the test waits
        // for the scroll view to show.
        Host.runUntil(() -> screen.findViewById(R.id.scrollRating).getVisibility() == View.VISIBLE);

        // Row 4 is the fifth star, and a five-star pick sets the "excellent" caption.
        laidOut(screen, R.id.rvRating).getChildAt(4).findViewById(R.id.iv_star).performClick();
        assertEquals(screen.getString(R.string.excellent), ((TextView) screen.findViewById(R.id.tvRatingText)).getText().toString());
        RecyclerView options = laidOut(screen, R.id.recyclerView);
        // Five stars offer four review options, one more than may be chosen.
        assertEquals(4, options.getChildCount());
        for (int i = 0; i < 3; i++) {
            // The list is laid out again before each click, because choosing an option can rebind
            // its rows.
            laidOut(screen, R.id.recyclerView).getChildAt(i).findViewById(R.id.tv_option).performClick();
        }
        // Flushes updates posted to the main looper so the selection counter is current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.saveItemCount)).getText().toString());
        // A fourth choice past the limit of three is refused with an alert instead of being
        // selected.
        laidOut(screen, R.id.recyclerView).getChildAt(3).findViewById(R.id.tv_option).performClick();
        assertEquals(screen.getString(R.string.review_options_limit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((EditText) screen.findViewById(R.id.etReview)).setText("عالی بود");
        screen.findViewById(R.id.btSubmit).performClick();

        // Saving runs in the background, so the test waits until the backend has written the
        // review into the booking.
        Host.runUntil(() -> booking.has("review"));
        assertEquals("5", booking.get("rating").getAsString());
        // A five-star rating is stored with satisfied set to "1".
        assertEquals("1", booking.getAsJsonObject("review").get("satisfied").getAsString());
        // A saved five-star rating also asks once for a rating of the app, over the success message.
        Host.runUntil(() -> screen.getString(R.string.app_review_message).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The app-review prompt is recorded as shown, so it is asked for only once.
        assertEquals("1", Const.getAppReviewShown(screen));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The app-review prompt was shown last, so the success dialog is the second to last dialog
        // shown.
        AlertDialog saved = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("امتیاز شما ثبت شد", String.valueOf(shadowOf(saved).getMessage()));
        // Confirming the success message closes the rating screen.
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
