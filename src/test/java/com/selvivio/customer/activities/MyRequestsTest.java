package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
        JsonObject booking = JsonParser.parseString("{\"customer_id\": \"7\", \"provider_id\": \"3\", \"status\": \"open\","
                + " \"custom_id\": \"KA-" + id + "\", \"service\": \"نظافت\", \"subservice\": \"نظافت منزل\","
                + " \"sch_date\": \"2026-12-21\", \"timing\": \"۸ تا ۱۲\", \"created\": \"2026-03-21 10:30-AM\","
                + " \"address\": \"نشانی:خیابان اول، پلاک ۲<br />شهر:تهران<br />محله:ونک<br />خارج:1\","
                + " \"description\": \"لطفا زنگ بزنید\", \"questions\": [{\"questionTEXT\": \"<b>چند اتاق؟</b>\", \"questionANS\": \"سه\"}],"
                + " \"images\": [], \"amount\": \"1250000\"}").getAsJsonObject();
        booking.addProperty("id", id);
        booking.addProperty("book_status", bookStatus);
        backend.data().getAsJsonArray("bookings").add(booking);
        return booking;
    }

    private static byte[] wav(int millis) {
        int byteRate = 8000;
        int dataSize = byteRate * millis / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(byteRate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(dataSize);
        return wav.array();
    }

    /** The program's start up to the home screen, then the booking's detail as the list opens it. */
    private BookingDetailActivity openBookingDetail(String bookingId) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.nextStartedActivity();
        new BookingPrefs(RuntimeEnvironment.getApplication()).putString(Const.selectedRequestKey, bookingId);
        return Robolectric.buildActivity(BookingDetailActivity.class).setup().get();
    }

    @Test
    public void bookingDetailShowsJalaliDatesAddressAnswersAndCost() {
        JsonObject booking = addBooking("12", "8");
        BookingDetailActivity detail = openBookingDetail("12");
        View details = detail.findViewById(R.id.llDetails);
        Host.runUntil(() -> details.getVisibility() == View.VISIBLE);

        assertEquals("1405/09/30", text(detail, R.id.tvDate));
        assertEquals("1405/01/01", text(detail, R.id.tvCreatedDate));
        assertEquals("10:30", text(detail, R.id.tvCreatedTime));
        assertEquals("خیابان اول، پلاک ۲", text(detail, R.id.tvAddress));
        assertEquals("ونک", text(detail, R.id.tvDistrict));
        assertEquals(detail.getString(R.string.district_title_outside), text(detail, R.id.tvDistrictTitle));
        assertTrue(Host.texts(detail).contains("چند اتاق؟"));
        assertEquals("۱۲۵٬۰۰۰ تومان", text(detail, R.id.tvTotal));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCosting).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llRecording).getVisibility());
        assertEquals("7", backend.received("bookDetail").get(0).params.get("customer_id"));
    }

    @Test
    public void voiceNoteStreamsWithTheAppCredentialsAndPlays() {
        addBooking("12", "5").addProperty("recording", "uploads/voice/12.wav");
        backend.putFile("uploads/voice/12.wav", wav(1000));
        BookingDetailActivity detail = openBookingDetail("12");
        View recording = detail.findViewById(R.id.llRecording);
        Host.runUntil(() -> recording.getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btPlay).performClick();
        Host.runUntil(() -> text(detail, R.id.btPlay).equals(detail.getString(R.string.stop_playing)));

        MediaPlayer player = detail.mediaPlayer;
        assertTrue(player.isPlaying());
        String credentials = Base64.getEncoder().encodeToString("APP_ID_PLACEHOLDER:APP_ID_PLACEHOLDER".getBytes());
        assertEquals("Basic " + credentials, backend.received("webroot/uploads/voice/12.wav").get(0).params.get("Authorization"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(detail.getString(R.string.play), text(detail, R.id.btPlay));
    }

    @Test
    public void voiceNoteThatTheBackendRefusesShowsTheError() {
        addBooking("12", "5").addProperty("recording", "uploads/voice/missing.wav");
        BookingDetailActivity detail = openBookingDetail("12");
        View recording = detail.findViewById(R.id.llRecording);
        Host.runUntil(() -> recording.getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btPlay).performClick();

        assertEquals(detail.getString(R.string.an_error_occured), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.play), text(detail, R.id.btPlay));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
