/*
 * Checks the provider page a customer reaches from a quote, built directly with provider 3 and
 * booking 12. setUp gives the backend open booking 12 of user 7 with provider 3's quote, and
 * closed booking 20 of customer 101 by provider 3 with a review and a job image; booking 20 is
 * where the page's review and previous job come from. openProvider waits for the page's main
 * container and lays out the review and previous-job lists so their rows can be reached, and a
 * previous job leads on to its own page.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import java.text.DecimalFormat;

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

/** The provider's page for a booking: their quote, reviews and previous jobs, and a previous job's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        backend.data().getAsJsonArray("bookings").add(JsonParser.parseString("{\"id\": \"12\", \"customer_id\": \"7\","
                + " \"status\": \"open\", \"book_status\": \"15\", \"quotes\": [{\"id\": \"91\", \"provider_id\": \"3\","
                + " \"amount\": \"900000\", \"message\": \"فردا صبح می‌آیم\"}]}"));
        // Belongs to another customer, so it is not among user 7's requests but still counts as
        // provider 3's job and review.
        backend.data().getAsJsonArray("bookings").add(JsonParser.parseString("{\"id\": \"20\", \"customer_id\": \"101\","
                + " \"provider_id\": \"3\", \"status\": \"closed\", \"book_status\": \"8\", \"service\": \"نظافت\","
                + " \"subservice\": \"نظافت منزل\", \"created\": \"2026-03-21\", \"amount\": \"1500000\", \"job_image\": \"jobs/20.png\","
                + " \"questions\": [{\"questionTEXT\": \"متراژ\", \"questionANS\": \"۸۰ متر\"}],"
                + " \"review\": {\"comment\": \"تمیز و سر وقت\", \"satisfied\": \"1\"}}"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private ProDetailActivity openProvider() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailActivity.class)
                .putExtra("PROVIDER_ID", "3").putExtra("BOOKING_ID", "12");
        ProDetailActivity screen = Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();
        Host.runUntil(() -> screen.mainContainer.getVisibility() == View.VISIBLE);
        // Both lists get a fixed measure and layout so their rows are bound before tests look them
        // up by position.
        for (RecyclerView list : new RecyclerView[] {screen.reviewRecyclerView, screen.preJobsRecyclerView}) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        return screen;
    }

    @Test
    public void showsTheProvidersQuoteReviewsAndPreviousJobs() {
        ProDetailActivity screen = openProvider();

        assertEquals("رضا احمدی", screen.tvName.getText().toString());
        // The quote of 900000 is expected grouped with DecimalFormat #,### and followed by the
        // toman currency text.
        assertEquals(new DecimalFormat("#,###").format(900000) + " " + Const.currencyToman, screen.tvQuote.getText().toString());
        assertEquals("فردا صبح می‌آیم", screen.tvMessage.getText().toString());
        assertEquals(View.VISIBLE, screen.btAccept.getVisibility());
        // The accept button must end at or before the call button's left edge, so the two do not
        // overlap.
        assertTrue(screen.btAccept.getRight() <= screen.btCallPro.getLeft());
        assertEquals(1, screen.reviewRecyclerView.getAdapter().getItemCount());
        assertTrue(Host.texts(screen).contains("تمیز و سر وقت"));
        assertTrue(Host.texts(screen).contains("مریم"));
        // The single review is marked satisfied, so one satisfied review out of one gives 100%.
        assertEquals("100%", ((TextView) screen.findViewById(R.id.satisfyavg)).getText().toString());
        assertEquals(1, screen.preJobsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aPreviousJobOpensItsPage() {
        ProDetailActivity screen = openProvider();
        // The job image in the previous-job row is the tap target; the page it opens is for
        // booking 20.
        screen.preJobsRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image2).performClick();
        Intent intent = Host.nextStartedActivity();
        assertEquals("20", intent.getStringExtra("BOOKING_ID"));

        ProPreviousJobActivity job = Robolectric.buildActivity(ProPreviousJobActivity.class, intent).setup().get();
        // The job page counts as loaded once its costing block shows.
        Host.runUntil(() -> job.llCosting.getVisibility() == View.VISIBLE);

        assertEquals("نظافت منزل", job.tvSubCat.getText().toString());
        // The amount 1500000 is expected in the same grouped format with the currency text.
        assertEquals(new DecimalFormat("#,###").format(1500000) + " " + Const.currencyToman, job.tvTotal.getText().toString());
        assertEquals(1, job.recyclerViewQues.getAdapter().getItemCount());
    }

    @Test
    public void acceptingTheProviderSetsTheBookingsStatus() {
        ProDetailActivity screen = openProvider();
        // Accepting sends the bookingStatus request with status 5 and provider 3, then the page
        // finishes.
        screen.btAccept.performClick();
        Host.runUntil(screen::isFinishing);

        Backend.Received sent = backend.received("bookingStatus").get(0);
        assertEquals("5", sent.params.get("status"));
        assertEquals("3", sent.params.get("provider_id"));
    }
}
