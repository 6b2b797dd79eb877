/*
 * Drives the home feed, the category list, the price chart and search from a logged-in customer in
 * city 1. setUp saves the user and the city, then each test edits backend.data() to shape the
 * responses before the screens start. Screens are built from the intents that
 * Host.nextStartedActivity returns, Host.runUntil waits for each load to show, and taps go through
 * rowWithText and tap, which find a view by its text. Results are checked in the shown texts, the
 * started intents and the calls recorded by backend.received; tearDown stops both the standIns and
 * the backend.
 */
package com.selvivio.customer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.PreRequestChartData;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.activities.SubCatActivity;
import com.selvivio.customer.activities.SubSearchActivity;
import com.selvivio.customer.order.OrderActivity;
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

import java.util.List;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeFragmentTest {
    /**
     * Tests edit backend.data() before starting a screen and read backend.received(name) for the
     * calls a screen made.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        // The city id "1" and its name are what startHome's feed is loaded for; the first test
        // checks both in the bannerV2 call and on screen.
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        Const.saveBookingCityName(RuntimeEnvironment.getApplication(), "تهران");
    }

    @After
    public void tearDown() {
        // HostApplication.standIns and the backend are stopped separately.
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The program's start with a saved city: the splash screen, then the home screen it opens. */
    private HomeActivity startHome() {
        // Built with no intent, as at a normal launch; the activity it starts is passed on to
        // HomeActivity unchanged.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The feed counts as loaded once a sub-service name appears among the screen's texts.
        Host.runUntil(() -> Host.texts(home).contains("نظافت آپارتمان"));
        return home;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given one, or null if none matches.
     */
    private static View rowWithText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = rowWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The clickable view around the text, as a user's tap on it reaches. */
    private static void tap(View root, String text) {
        // The text itself is often not clickable, so the loop climbs to the first ancestor with a
        // click listener; text that is not found fails with an exception here.
        View view = rowWithText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void homeFeedShowsTheCategoriesAndSubServicesOfTheCity() {
        HomeActivity home = startHome();
        List<String> texts = Host.texts(home);

        // The first bannerV2 request carried the saved city id.
        assertEquals("1", backend.received("bannerV2").get(0).params.get("city_id"));
        assertTrue(texts.contains("تهران"));
        assertTrue(texts.contains("تخفیف نظافت"));
        assertTrue(texts.contains("نظافت منزل در تهران با ده درصد تخفیف"));
        assertTrue(texts.contains("نظافت"));
        assertTrue(texts.contains("رفع گرفتگی لوله"));
        // served in another city only
        assertFalse(texts.contains("شستشوی مبل"));
    }

    @Test
    public void aCategoryWithMoreThanFourKeepsItsCardsOnARebind() {
        // Copies the third sub-service under id 30 and appends it, giving the first category five
        // cards, as asserted below.
        com.google.gson.JsonObject extra = backend.data().getAsJsonArray("sub_services").get(2).getAsJsonObject().deepCopy();
        extra.addProperty("id", "30");
        extra.addProperty("name", "نظافت پس از ساخت");
        backend.data().getAsJsonArray("sub_services").add(extra);
        HomeActivity home = startHome();
        RecyclerView body = home.findViewById(R.id.rcvBody);
        RecyclerView cards = body.getChildAt(0).findViewById(R.id.rcv_sub_items);
        assertEquals(5, cards.getAdapter().getItemCount());
        // The adapter reverses the cards for a list laid out left to right.
        assertEquals(View.LAYOUT_DIRECTION_LTR, cards.getLayoutDirection());

        // notifyDataSetChanged makes every row rebind; once the layout pass finishes, a measure
        // and a 1080 by 4000 layout rebuild the rows.
        body.getAdapter().notifyDataSetChanged();
        Host.runUntil(() -> !body.isComputingLayout());
        body.measure(0, 0);
        body.layout(0, 0, 1080, 4000);

        // The first row is read again after the rebind, and its card list must still hold five
        // items.
        cards = body.getChildAt(0).findViewById(R.id.rcv_sub_items);
        assertEquals(5, cards.getAdapter().getItemCount());
    }

    @Test
    public void aClosedBookingWaitingForItsRatingShowsInTheReviewsAndOpensPreRating() {
        // A closed booking, id 90, for customer 7 from provider 3 and sub-service 17; it must
        // appear under the provider's name once the feed has loaded.
        com.google.gson.JsonObject booking = new com.google.gson.JsonObject();
        booking.addProperty("id", "90");
        booking.addProperty("customer_id", "7");
        booking.addProperty("provider_id", "3");
        booking.addProperty("subservice_id", "17");
        booking.addProperty("status", "closed");
        backend.data().getAsJsonArray("bookings").add(booking);
        HomeActivity home = startHome();
        Host.runUntil(() -> Host.texts(home).contains("رضا احمدی"));

        tap(home.getWindow().getDecorView(), "رضا احمدی");
        // Tapping the review opens PreRatingActivity with the booking and provider ids plus the
        // provider's and the sub-service's names as extras.
        Intent rating = Host.nextStartedActivity();
        assertEquals(com.selvivio.customer.activities.PreRatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("90", rating.getStringExtra("BOOKING_ID"));
        assertEquals("3", rating.getStringExtra("PROVIDER_ID"));
        assertEquals("رضا احمدی", rating.getStringExtra("PROVIDER_NAME"));
        assertEquals("نظافت آپارتمان", rating.getStringExtra("SUBSERVICE_NAME"));
    }

    @Test
    public void pickingAnotherCityReloadsTheFeedForIt() {
        HomeActivity home = startHome();
        // The city control opens StateActivity; its result is fed back directly through
        // receiveResult with CITY_ID "2", without running the picker.
        home.findViewById(R.id.spCity).performClick();
        Intent picker = Host.nextStartedActivity();
        assertEquals(com.selvivio.customer.activities.StateActivity.class.getName(), picker.getComponent().getClassName());

        org.robolectric.Shadows.shadowOf(home).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("CITY_ID", "2").putExtra("CITY_NAME", "اصفهان"));
        // Waits for a sub-service that only city 2 has, then checks that the new city is saved and
        // that items and the banner of city 1 are gone.
        Host.runUntil(() -> Host.texts(home).contains("شستشوی مبل"));

        assertEquals("2", Const.getBookingCityId(home));
        assertTrue(Host.texts(home).contains("اصفهان"));
        assertFalse(Host.texts(home).contains("شستشوی فرش"));
        assertFalse(Host.texts(home).contains("نظافت منزل در تهران با ده درصد تخفیف"));

        // Switching back to city 1 brings its banner back, so the reload works in both directions.
        home.findViewById(R.id.spCity).performClick();
        org.robolectric.Shadows.shadowOf(home).receiveResult(Host.nextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("CITY_ID", "1").putExtra("CITY_NAME", "تهران"));
        Host.runUntil(() -> Host.texts(home).contains("نظافت منزل در تهران با ده درصد تخفیف"));
    }

    @Test
    public void categoryOpensItsSubServicesAndOneOpensItsPriceChart() {
        HomeActivity home = startHome();
        // Tapping the category opens SubCatActivity with its id, "1", as CAT_ID.
        tap(home.getWindow().getDecorView(), "نظافت");
        Intent category = Host.nextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("CAT_ID"));

        SubCatActivity subCat = Robolectric.buildActivity(SubCatActivity.class, category).setup().get();
        Host.runUntil(() -> Host.texts(subCat).contains("شستشوی فرش"));
        List<String> texts = Host.texts(subCat);
        assertTrue(texts.contains("نظافت منزل"));
        assertTrue(texts.contains("نظافت راه پله"));
        // Picking a sub-service opens PreRequestChartData for it.
        tap(subCat.getWindow().getDecorView(), "نظافت راه پله");

        Intent chartIntent = Host.nextStartedActivity();
        assertEquals(PreRequestChartData.class.getName(), chartIntent.getComponent().getClassName());
        PreRequestChartData chart = Robolectric.buildActivity(PreRequestChartData.class, chartIntent).setup().get();
        View next = chart.findViewById(R.id.linearLayout2);
        // The next button becomes visible only after the chart data has loaded; the request
        // carried sub-service id 18.
        Host.runUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("18", backend.received("preRequestDataV3").get(0).params.get("subservice_id"));
        next.performClick();
        assertEquals(OrderActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongCategoryLoadsItsNextPageAtTheEndOfTheList() {
        // Twelve copies of the second sub-service, ids 40 to 51, make category 1 long enough to
        // need a second page.
        for (int i = 0; i < 12; i++) {
            com.google.gson.JsonObject extra = backend.data().getAsJsonArray("sub_services").get(1).getAsJsonObject().deepCopy();
            extra.addProperty("id", String.valueOf(40 + i));
            extra.addProperty("name", "خدمت " + i);
            backend.data().getAsJsonArray("sub_services").add(extra);
        }
        Intent category = new Intent(RuntimeEnvironment.getApplication(), SubCatActivity.class).putExtra("CAT_ID", "1");
        // The splash screen is not run here, so the base URL is loaded through Const before the
        // activity is built.
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
        SubCatActivity subCat = Robolectric.buildActivity(SubCatActivity.class, category).setup().get();
        RecyclerView list = subCat.findViewById(R.id.rcvSubServices);
        // The first page fills ten rows.
        Host.runUntil(() -> list.getAdapter().getItemCount() == 10);

        // Scrolling to row 9, the last, triggers the next load; the total of 19 means the second
        // page added nine rows.
        list.scrollToPosition(9);
        Host.runUntil(() -> list.getAdapter().getItemCount() == 19);

        // The second subserviceList request asked for page 2.
        assertEquals("2", backend.received("subserviceList").get(1).params.get("page"));
    }

    @Test
    public void searchShowsResultsOpensTheChartAndKeepsHistoryAndAnEmptySearchSaysSo() {
        HomeActivity home = startHome();
        home.findViewById(R.id.tvSearch).performClick();
        Intent searchIntent = Host.nextStartedActivity();
        assertEquals(SubSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SubSearchActivity search = Robolectric.buildActivity(SubSearchActivity.class, searchIntent).setup().get();
        EditText field = search.findViewById(R.id.etSearch);
        View empty = search.findViewById(R.id.llEmpty);

        // A term with no match shows the empty view.
        field.setText("ناموجود");
        Host.runUntil(() -> empty.getVisibility() == View.VISIBLE);

        // A matching term hides the empty view again and lists matches, including one not offered
        // in the saved city, which carries a suffix after its name.
        field.setText("شستشو");
        Host.runUntil(() -> Host.texts(search).contains("شستشوی فرش"));
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(Host.texts(search).contains("شستشوی مبل (به زودی)"));
        tap(search.getWindow().getDecorView(), "شستشوی فرش");
        Intent chart = Host.nextStartedActivity();
        assertEquals(PreRequestChartData.class.getName(), chart.getComponent().getClassName());
        // Picking a result opens the chart with that sub-service's id, "20", under
        // intentSubServiceIdKey.
        assertEquals("20", chart.getStringExtra(Const.intentSubServiceIdKey));

        // An empty field lists the search history, which here is the single result picked above.
        field.setText("");
        RecyclerView list = search.findViewById(R.id.rcvSearch);
        Host.runUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(search).contains("شستشوی فرش"));
    }
}
