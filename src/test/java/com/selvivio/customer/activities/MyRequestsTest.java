package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvivio.customer.R;
import com.selvivio.customer.firebase.MyFirebaseMessagingService;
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
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Base64;

import app.helpers.BookingPrefs;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.host.StreamingMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = StreamingMediaPlayer.class)
public class MyRequestsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        // The bookings added by the tests use customer_id 7, which must match this saved user for
        // them to appear in the requests tab; the bookDetail request is expected to carry this id.
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** A booking of user 7 as the booking screens leave it with the backend. */
    private JsonObject addBooking(String id, String bookStatus) {
        // Built from one JSON literal so every booking has the same schedule, address, answers and
        // amount; the id is spliced into custom_id as KA-<id>.
        JsonObject booking = JsonParser.parseString("{\"customer_id\": \"7\", \"provider_id\": \"3\", \"status\": \"open\","
                + " \"custom_id\": \"KA-" + id + "\", \"service\": \"نظافت\", \"subservice\": \"نظافت منزل\","
                + " \"sch_date\": \"2026-12-21\", \"timing\": \"۸ تا ۱۲\", \"created\": \"2026-03-21 10:30-AM\","
                + " \"address\": \"نشانی:خیابان اول، پلاک ۲<br />شهر:تهران<br />محله:ونک<br />خارج:1\","
                + " \"description\": \"لطفا زنگ بزنید\", \"questions\": [{\"questionTEXT\": \"<b>چند اتاق؟</b>\", \"questionANS\": \"سه\"}],"
                + " \"images\": [], \"amount\": \"1250000\"}").getAsJsonObject();
        // id and book_status are set after parsing, so callers choose the status code that decides
        // which screen the row opens.
        booking.addProperty("id", id);
        booking.addProperty("book_status", bookStatus);
        // Gson's JsonArray keeps this very object, so the properties callers add or remove on the
        // returned booking change what the backend serves.
        backend.data().getAsJsonArray("bookings").add(booking);
        return booking;
    }

    /**
     * Builds a playable WAV clip of the given length: a 44-byte RIFF header followed by silent
     * data.
     */
    private static byte[] wav(int millis) {
        int byteRate = 8000;
        // 8000 Hz, mono, 8-bit gives 8000 bytes per second, so wav(1000) has 8000 data bytes and
        // 8044 bytes in all.
        int dataSize = byteRate * millis / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size (36 plus data, the file size less 8), the 16-byte fmt
        // chunk with format 1 (PCM), one channel, 8000 Hz, byte rate, block align 1 and 8 bits per
        // sample, then the data chunk's size; the data bytes stay zero as allocate left them.
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(byteRate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(dataSize);
        return wav.array();
    }

    /** The program's start up to the home screen, then the requests tab once it shows the given number of rows. */
    public static RecyclerView openRequestsTab(HomeActivity[] home, int rows) {
        // Setting up the splash screen starts the home screen; its intent is taken from Host and
        // built here, since Robolectric does not launch started activities itself.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The caller's one-element array receives the home activity, because the method returns
        // only the list.
        home[0] = Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup().get();
        home[0].findViewById(R.id.tabRequests).performClick();
        RecyclerView list = home[0].findViewById(R.id.rcvItems);
        // Waits for the adapter to exist and hold exactly the expected rows, so a test asking for
        // 0 rows returns as soon as an empty adapter is set.
        Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Taps the row at the position and returns the screen that it opens. */
    public static Intent tapRow(RecyclerView list, int position) {
        // Scrolling first lets the row's view holder be created, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Host.nextStartedActivity();
    }

    /** The user's only request, an open one, as the requests tab opens it, once its details show. */
    public static ActivityController<DetailsOpenActivity> openRequest() {
        Intent intent = tapRow(openRequestsTab(new HomeActivity[1], 1), 0);
        // The controller is returned rather than the activity so callers such as QuotesTest can
        // pause and resume the screen.
        ActivityController<DetailsOpenActivity> controller = Robolectric.buildActivity(DetailsOpenActivity.class, intent).setup();
        DetailsOpenActivity request = controller.get();
        Host.runUntil(() -> request.mainContainer.getVisibility() == View.VISIBLE);
        // A fixed measure and layout at 1080 by 1920 binds the quotes list's rows, so tests can
        // fetch their view holders by position.
        request.recyclerViewQuotes.measure(0, 0);
        request.recyclerViewQuotes.layout(0, 0, 1080, 1920);
        return controller;
    }

    /** The user's only request, one that is neither open nor closed, as the requests tab opens its booking detail. */
    private BookingDetailActivity openBookingDetail() {
        Intent intent = tapRow(openRequestsTab(new HomeActivity[1], 1), 0);
        // A booking that is neither open nor closed must lead to BookingDetailActivity; any other
        // target fails here rather than in a later cast.
        assertEquals(BookingDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookingDetailActivity.class, intent).setup().get();
    }

    @Test
    public void bookingDetailShowsJalaliDatesAddressAnswersAndCost() {
        // Status 9 has no recording, so the voice-note block is expected hidden while the costing
        // block shows.
        addBooking("12", "9");
        BookingDetailActivity detail = openBookingDetail();
        View details = detail.findViewById(R.id.llDetails);
        Host.runUntil(() -> details.getVisibility() == View.VISIBLE);

        // sch_date 2026-12-21 is expected as the Jalali 1405/09/30, and created 2026-03-21
        // 10:30-AM as 1405/01/01 with the time 10:30 kept apart.
        assertEquals("1405/09/30", text(detail, R.id.tvDate));
        assertEquals("1405/01/01", text(detail, R.id.tvCreatedDate));
        assertEquals("10:30", text(detail, R.id.tvCreatedTime));
        // The address holds labelled parts separated by <br />; the first part's value goes to
        // tvAddress, the third part's to tvDistrict, and the trailing flag 1 selects the
        // outside-district title.
        assertEquals("خیابان اول، پلاک ۲", text(detail, R.id.tvAddress));
        assertEquals("ونک", text(detail, R.id.tvDistrict));
        assertEquals(detail.getString(R.string.district_title_outside), text(detail, R.id.tvDistrictTitle));
        assertTrue(Host.texts(detail).contains("چند اتاق؟"));
        // The stored amount 1250000 is expected as 125,000 toman in Persian digits, one tenth of
        // it.
        assertEquals("۱۲۵٬۰۰۰ تومان", text(detail, R.id.tvTotal));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCosting).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llRecording).getVisibility());
        assertEquals("7", backend.received("bookDetail").get(0).params.get("customer_id"));
    }

    @Test
    public void voiceNoteStreamsWithTheAppCredentialsAndPlays() {
        // A recording path on the booking makes the detail screen show the recording block; the
        // file itself is served by putFile below.
        addBooking("12", "2").addProperty("recording", "uploads/voice/12.wav");
        backend.putFile("uploads/voice/12.wav", wav(1000));
        BookingDetailActivity detail = openBookingDetail();
        View recording = detail.findViewById(R.id.llRecording);
        Host.runUntil(() -> recording.getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btPlay).performClick();
        // The button label changing to stop_playing marks that the stream was opened and playback
        // began.
        Host.runUntil(() -> text(detail, R.id.btPlay).equals(detail.getString(R.string.stop_playing)));

        MediaPlayer player = detail.mediaPlayer;
        assertTrue(player.isPlaying());
        String credentials = Base64.getEncoder().encodeToString("APP_ID_PLACEHOLDER:APP_ID_PLACEHOLDER".getBytes());
        // The expected Authorization header is HTTP Basic over the same credential string the test
        // encodes, sent with the request for the recording path under webroot.
        assertEquals("Basic " + credentials, backend.received("webroot/uploads/voice/12.wav").get(0).params.get("Authorization"));
        // The clip from wav(1000) lasts one second, so advancing the main looper by 1000 ms lets
        // playback end and the label return to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(detail.getString(R.string.play), text(detail, R.id.btPlay));
    }

    @Test
    public void voiceNoteThatTheBackendRefusesShowsTheError() {
        // No file is put on the backend for this path, so the stream request is refused.
        addBooking("12", "2").addProperty("recording", "uploads/voice/missing.wav");
        BookingDetailActivity detail = openBookingDetail();
        View recording = detail.findViewById(R.id.llRecording);
        Host.runUntil(() -> recording.getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btPlay).performClick();

        // The failure is shown as the an_error_occured toast and the button stays on play.
        assertEquals(detail.getString(R.string.an_error_occured), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.play), text(detail, R.id.btPlay));
    }

    @Test
    public void requestsTabListsTheRequestsAndLoadsTheNextPageAtItsEnd() {
        // Twelve requests, each with a numbered sub-service, so the rows' order and the paging can
        // be checked by their texts.
        for (int i = 1; i <= 12; i++) addBooking(String.valueOf(i), "0").addProperty("subservice", "خدمت " + i);
        HomeActivity[] home = new HomeActivity[1];
        // With twelve bookings the first load is expected to show 11 rows, with the newest
        // request, number 12, among them.
        RecyclerView list = openRequestsTab(home, 11);
        assertTrue(Host.texts(home[0]).contains("خدمت 12"));
        assertEquals(View.GONE, home[0].findViewById(R.id.tvEmpty).getVisibility());

        // Scrolling to the last of the 11 rows triggers the next page.
        list.scrollToPosition(10);
        Host.runUntil(() -> list.getAdapter().getItemCount() == 12);
        // The second allBooking request must ask for page 2.
        assertEquals("2", backend.received("allBooking").get(1).params.get("page"));
        list.scrollToPosition(11);
        // The oldest request, number 1, only appears once the second page is in.
        Host.runUntil(() -> Host.texts(home[0]).contains("خدمت 1"));
    }

    @Test
    public void aNextPageThatComesBackEmptyKeepsTheListAndEndsIt() {
        // The oldest booking is kept so it can be removed from the backend after the first page
        // has loaded.
        JsonObject oldest = addBooking("1", "0");
        for (int i = 2; i <= 11; i++) addBooking(String.valueOf(i), "0");
        HomeActivity[] home = new HomeActivity[1];
        RecyclerView list = openRequestsTab(home, 11);
        // The oldest request goes before the second page is asked for.
        backend.data().getAsJsonArray("bookings").remove(oldest);

        list.scrollToPosition(10);
        // After the second page comes back empty, the list is expected to settle on 10 rows and
        // stay visible with the empty text hidden.
        Host.runUntil(() -> list.getAdapter().getItemCount() == 10);

        assertEquals("2", backend.received("allBooking").get(1).params.get("page"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home[0].findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void userWithoutRequestsSeesTheEmptyState() {
        HomeActivity[] home = new HomeActivity[1];
        // Without bookings the tab is awaited with 0 rows; the empty text then shows in place of
        // the list.
        openRequestsTab(home, 0);
        Host.runUntil(() -> home[0].findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home[0].findViewById(R.id.rcvItems).getVisibility());
    }

    @Test
    public void openAndClosedRequestsShowTheirOwnDataAndTheClosedOneLeadsToItsRating() {
        // Status 15 with no provider_id and one quote makes this an open request, while status 8
        // below makes the other one closed.
        JsonObject open = addBooking("41", "15");
        open.remove("provider_id");
        open.add("quotes", JsonParser.parseString("[{\"id\": \"91\", \"provider_id\": \"3\", \"amount\": \"900000\", \"message\": \"\"}]"));
        addBooking("42", "8").addProperty("subservice", "لوله کشی");
        // Booking 42 was added last and sits in row 0, so row 1 is the open request 41.
        RecyclerView list = openRequestsTab(new HomeActivity[1], 2);

        DetailsOpenActivity openScreen = Robolectric.buildActivity(DetailsOpenActivity.class, tapRow(list, 1)).setup().get();
        Host.runUntil(() -> openScreen.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("نظافت منزل", openScreen.mainSub.getText().toString());
        // The quote counter is expected to read 5 / 1 for this request's single quote.
        assertEquals("5 / 1", openScreen.tvReqCount.getText().toString());
        // The quotes' title starts on the right, as the rest of the screen.
        View quotesTitle = ((android.view.ViewGroup) openScreen.findViewById(R.id.llLoadingQuotesTitle)).getChildAt(0);
        assertEquals(openScreen.findViewById(R.id.llLoadingQuotesTitle).getWidth(), quotesTitle.getRight());
        openScreen.recyclerViewQuotes.measure(0, 0);
        openScreen.recyclerViewQuotes.layout(0, 0, 1080, 1920);
        // The quote names provider 3 only by id; the name looked for comes from the backend's
        // provider data.
        assertTrue(Host.texts(openScreen).contains("رضا احمدی"));

        // Tapping the closed row opens DetailsCloseActivity, which loads its data through
        // bookingDetailCloseV2 with booking id 42.
        DetailsCloseActivity closedScreen = Robolectric.buildActivity(DetailsCloseActivity.class, tapRow(list, 0)).setup().get();
        Host.runUntil(() -> Host.texts(closedScreen).contains("لوله کشی"));
        assertTrue(Host.texts(closedScreen).contains("رضا احمدی"));
        assertEquals("42", backend.received("bookingDetailCloseV2").get(0).params.get("booking_id"));
        // The save-review button opens the rating screen with the booking's id and the provider id
        // 3 from booking 42.
        closedScreen.findViewById(R.id.bt_save_review).performClick();
        Intent rate = Host.nextStartedActivity();
        assertEquals(PreRatingActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("42", rate.getStringExtra("BOOKING_ID"));
        assertEquals("3", rate.getStringExtra("PROVIDER_ID"));
    }

    @Test
    public void requestWithAChosenProviderShowsThemAndRecommendsTheOtherServicesOfItsKind() {
        // Status 5 with a chosen provider; subservice_id 17 drives which other services of its
        // kind are recommended.
        addBooking("51", "5").addProperty("subservice_id", "17");
        DetailsOpenActivity request = openRequest().get();
        assertEquals(View.VISIBLE, request.cardSelectedProvider.getVisibility());
        assertEquals("رضا احمدی", request.tvProName.getText().toString());

        RecyclerView recommended = request.rcv_sub_items;
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1080, 1920);
        // Three recommendations are expected, the second of which is tapped.
        assertEquals(3, recommended.getAdapter().getItemCount());
        recommended.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chart = Host.nextStartedActivity();
        assertEquals(PreRequestChartData.class.getName(), chart.getComponent().getClassName());
        assertEquals("51", chart.getStringExtra(Const.recommendationServicesKey));
        // Tapping it saves sub-service 18 in BookingPrefs, not the booking's own 17, and passes
        // the request id 51 to the chart screen.
        assertEquals("18", new BookingPrefs(RuntimeEnvironment.getApplication()).getString(Const.selectedSubServiceKey));

        // A push about the request (a new recommendation) reloads the open screen.
        int loads = backend.received("bookingDetailOpenV3").size();
        // The push is handed straight to the messaging service's onMessageReceived; type recommend
        // with request_id 51 names the open request.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("100000000001@fcm.googleapis.com")
                .setMessageId("app-51").addData("type", "recommend").addData("request_id", "51").build());
        Host.runUntil(() -> backend.received("bookingDetailOpenV3").size() == loads + 1);
    }

    /**
     * Assumes the view with this id is a TextView; any other view fails with a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
