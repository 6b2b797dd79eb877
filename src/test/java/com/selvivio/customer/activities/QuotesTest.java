/*
 * Tests how the customer picks among the quotes on an open request. setUp adds provider 4 to the
 * backend beside provider 3 and gives open booking 12 of user 7 two quotes, 91 from provider 3 and
 * 92 from provider 4. Tests reach the quote list, the provider card and the call and chat actions
 * through MyRequestsTest's static helpers, so they rely on the same saved user and city. Accepting
 * a quote is checked three ways: the bookingStatus request, the finishing screen's RESULT_OK and
 * the request's data reloaded afterwards.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class QuotesTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // Provider 4's phone and name are what the calling test dials and the accepting test
        // shows.
        backend.data().getAsJsonArray("providers").add(JsonParser.parseString("{\"id\": \"4\", \"full_name\": \"مریم کاظمی\","
                + " \"image\": \"uploads/pro/4.jpg\", \"phone\": \"09120000004\", \"room_id\": \"41\", \"rating\": \"3.5\","
                + " \"booking_count\": \"30\", \"review_count\": \"9\", \"top_pro\": false, \"blue_check\": false}"));
        backend.data().getAsJsonArray("bookings").add(JsonParser.parseString("{\"id\": \"12\", \"customer_id\": \"7\","
                + " \"status\": \"open\", \"book_status\": \"15\", \"custom_id\": \"KA-12\", \"service\": \"نظافت\","
                + " \"subservice\": \"نظافت منزل\", \"sch_date\": \"2026-12-21\", \"timing\": \"۸ تا ۱۲\","
                + " \"created\": \"2026-03-21 10:30-AM\", \"address\": \"\", \"amount\": \"0\", \"quotes\": ["
                + "{\"id\": \"91\", \"provider_id\": \"3\", \"amount\": \"900000\", \"message\": \"\"},"
                + "{\"id\": \"92\", \"provider_id\": \"4\", \"amount\": \"800000\", \"message\": \"\"}]}"));
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The open request as its screen loads it from the backend. */
    private OpenDetailPOJO.Data openRequest() throws Exception {
        // Reads the open request synchronously through the Retrofit call's execute, bypassing the
        // screen, to check what the backend now holds.
        return Const.getOpenDetail(RuntimeEnvironment.getApplication(), "12").execute().body().data;
    }

    /** The quote list as the open request's screen opens it, once the most quotes allowed came in. */
    private SelectQuoteActivity openQuotes(ActivityController<DetailsOpenActivity> request) {
        request.get().findViewById(R.id.btSelectQuote).performClick();
        // Pausing the request screen here lets request.resume() later bring it back as when the
        // user returns from the quote list.
        request.pause();
        return Robolectric.buildActivity(SelectQuoteActivity.class, Host.nextStartedActivity()).setup().get();
    }

    @Test
    public void acceptingAQuoteChoosesItsProviderForTheRequest() {
        // Setting max_number_provider to 2 makes the two quotes the most allowed, which opens the
        // quote list.
        backend.data().getAsJsonObject("settings").addProperty("max_number_provider", 2);
        ActivityController<DetailsOpenActivity> request = MyRequestsTest.openRequest();
        SelectQuoteActivity quotes = openQuotes(request);
        RecyclerView list = quotes.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Host.texts(quotes).contains("مریم کاظمی"));

        // Row 1 is provider 4's quote, so provider 4 must be sent with status 5.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        quotes.findViewById(R.id.btContinue).performClick();
        Host.runUntil(quotes::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(quotes).getResultCode());
        Backend.Received sent = backend.received("bookingStatus").get(0);
        assertEquals("5", sent.params.get("status"));
        assertEquals("4", sent.params.get("provider_id"));
        // Resuming the request screen reloads it, and the chosen provider's card then shows
        // provider 4's name.
        request.resume();
        Host.runUntil(() -> request.get().cardSelectedProvider.getVisibility() == View.VISIBLE);
        assertEquals("مریم کاظمی", request.get().tvProName.getText().toString());
    }

    @Test
    public void continueWithoutAPickAsksForOneAndSendsNothing() {
        backend.data().getAsJsonObject("settings").addProperty("max_number_provider", 2);
        SelectQuoteActivity quotes = openQuotes(MyRequestsTest.openRequest());

        quotes.findViewById(R.id.btContinue).performClick();

        // Pressing continue with no quote chosen only shows this toast; no bookingStatus request
        // goes out.
        assertEquals("لطفا یک پیشنهاد را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("bookingStatus").isEmpty());
    }

    @Test
    public void callingFromAQuoteDialsItsProviderAndTellsTheBackend() {
        DetailsOpenActivity request = MyRequestsTest.openRequest().get();
        // Row 1's call button dials provider 4's phone and reports the call to readFromProfile
        // with that row's quote id 92.
        request.recyclerViewQuotes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_call_pro).performClick();

        assertEquals("tel:09120000004", Host.nextStartedActivity().getDataString());
        Host.runUntil(() -> !backend.received("readFromProfile").isEmpty());
        assertEquals("92", backend.received("readFromProfile").get(0).params.get("quote_id"));
    }

    /** The provider's card as the open request's screen opens it from the first quote. */
    private VisitCardActivity openCard() {
        DetailsOpenActivity request = MyRequestsTest.openRequest().get();
        // The first quote is provider 3's, so the card opened is provider 3's.
        request.recyclerViewQuotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_profile).performClick();
        return Robolectric.buildActivity(VisitCardActivity.class, Host.nextStartedActivity()).setup().get();
    }

    @Test
    public void providerCardShowsTheProviderAndAcceptsItsQuote() throws Exception {
        VisitCardActivity card = openCard();

        assertTrue(Host.texts(card).contains("رضا احمدی"));
        String url = shadowOf((WebView) card.findViewById(R.id.webView)).getLastLoadedUrl();
        // The web page address is expected to hold the provider id and name joined by hyphens and
        // to end with the booking id.
        assertTrue(url, url.contains("/pro/3-رضا-احمدی?") && url.endsWith("&booking=12"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.lytCall).getVisibility());
        card.findViewById(R.id.btAccept).performClick();
        // Accepting asks for confirmation in a dialog; its own accept button sends status 5 and
        // finishes the card with RESULT_OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btAccept).performClick();
        Host.runUntil(card::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertEquals("5", backend.received("bookingStatus").get(0).params.get("status"));
        // Reading the request back from the backend shows provider 3 now chosen.
        assertEquals("3", openRequest().providerId);
    }

    @Test
    public void providerCardOfADoneJobHidesAcceptAndContact() {
        // The entry at index 1 is set to the level-eight status with provider 3, after which the
        // tab's only row opens the closed-details screen.
        JsonObject booking = backend.data().getAsJsonArray("bookings").get(1).getAsJsonObject();
        booking.addProperty("book_status", Const.levelEight);
        booking.addProperty("provider_id", "3");
        Intent intent = MyRequestsTest.tapRow(MyRequestsTest.openRequestsTab(new HomeActivity[1], 1), 0);
        DetailsCloseActivity request = Robolectric.buildActivity(DetailsCloseActivity.class, intent).setup().get();
        Host.runUntil(() -> Host.texts(request).contains("رضا احمدی"));
        // From a done job the provider card must hide accept, its button row and the call action.
        request.findViewById(R.id.llProDetail).performClick();
        VisitCardActivity card = Robolectric.buildActivity(VisitCardActivity.class, Host.nextStartedActivity()).setup().get();

        assertEquals(View.GONE, card.findViewById(R.id.btAccept).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.llButons).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.lytCall).getVisibility());
    }

    @Test
    public void providerCardCallsTheProviderAndAChatThatEndsWithAChoiceHidesAccept() throws Exception {
        VisitCardActivity card = openCard();
        // Call and chat stand apart, not one over the other.
        assertTrue(card.findViewById(R.id.lytChat).getRight() <= card.findViewById(R.id.lytCall).getLeft());

        card.findViewById(R.id.lytCall).performClick();
        // Calling dials provider 3's phone, read from the backend's provider data.
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals("tel:09120000003", dial.getDataString());
        card.findViewById(R.id.lytChat).performClick();
        Intent chat = shadowOf(card).getNextStartedActivity();
        // The chat is opened with provider 3's room id 31.
        assertEquals("31", chat.getStringExtra("ROOM_ID"));
        // A RESULT_OK from the chat is taken as the chat ending with a choice, which hides the
        // accept button.
        shadowOf(card).receiveResult(chat, Activity.RESULT_OK, null);

        assertEquals(View.GONE, card.findViewById(R.id.btAccept).getVisibility());
    }
}
