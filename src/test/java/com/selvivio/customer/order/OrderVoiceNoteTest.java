package com.selvivio.customer.order;

import static com.selvivio.customer.order.OrderTest.choose;
import static com.selvivio.customer.order.OrderTest.description;
import static com.selvivio.customer.order.OrderTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.helpers.AudioRecorder;
import audio.recording.AudioRecordLayout;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderVoiceNoteTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void voiceNoteHeldOnTheButtonIsUploadedAndGoesWithTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's player knows no file by itself: each note plays for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OrderActivity activity = OrderTest.openForm();
        choose(activity, "کامل");
        next(activity);
        choose(activity, "دو");
        description(activity).setText("طبقه سوم");

        View button = activity.findViewById(R.id.recordButton);
        AudioRecordLayout voice = (AudioRecordLayout) button.getParent().getParent().getParent();
        touch(button, MotionEvent.ACTION_DOWN);
        // Robolectric's MediaRecorder writes nothing: the microphone's bytes go into its file.
        Field recorder = AudioRecordLayout.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        byte[] note = "voice bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(((AudioRecorder) recorder.get(voice)).getFilePath()), note);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        touch(button, MotionEvent.ACTION_UP);

        Host.runUntil(() -> voice.getAnswer().uploadStatus.equals("3"));
        assertEquals("7", backend.received("uploads").get(0).params.get("customer_id"));
        // The uploaded note is ready to play, with its length.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_option_voice_imageView1).getVisibility());
        assertEquals("0:00 / 0:02", ((TextView) activity.findViewById(R.id.labelThree)).getText().toString());
        next(activity);
        choose(activity, "فردا");
        choose(activity, "۸ تا ۱۲");
        next(activity);
        next(activity);

        Host.nextStartedActivity();
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        String recording = bookings.get(bookings.size() - 1).getAsJsonObject().get("recording").getAsString();
        assertArrayEquals(note, backend.upload(recording));
    }
}
