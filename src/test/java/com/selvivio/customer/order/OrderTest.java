/*
 * Tests the order flow from the price chart of sub-service 17 into OrderActivity and on to the
 * requests list. The form is built from the backend's order_forms data. Each test taps option rows
 * found by their visible text, moves on with the footer, and then reads the last stored booking or
 * the flagged fields. Helpers search the view tree by text or by type, and the looper is idled
 * after each tap so posted work has run. setUp saves customer 7, city 1 and the base URL the app
 * reads, and tearDown stops the shared objects and the backend.
 */
package com.selvivio.customer.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.PreRequestChartData;
import com.selvivio.customer.pojoclasses.FilePOJO;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.helpers.AudioRecorder;
import app.ui.FileCache;
import audio.recording.AudioRecordLayout;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;
import ui.search.LocaleSearchView;

/**
 * HostApplication is the application here too, and setUp reads the backend from its static
 * standIns field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        // The user is built directly; its id 7 is what bookings and uploads are expected to carry
        // as customer_id.
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // As the splash screen does when the app starts.
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The price chart of sub-service 17, and the order form that its button opens. */
    private OrderActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreRequestChartData.class)
                .putExtra(Const.intentSubServiceIdKey, "17");
        PreRequestChartData chart = Robolectric.buildActivity(PreRequestChartData.class, intent).setup().get();
        View next = chart.findViewById(R.id.linearLayout2);
        Host.runUntil(() -> next.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(chart).contains("نظافت آپارتمان"));
        next.performClick();
        Intent order = Host.nextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        Host.runUntil(() -> Host.texts(activity).contains("نوع نظافت"));
        return activity;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; null
     * when none matches, so callers then throw NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of an option, by its title. */
    private static void choose(OrderActivity activity, String title) {
        ((View) find(activity.getWindow().getDecorView(), title).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText description(OrderActivity activity) {
        return activity.findViewById(R.id.editText);
    }

    /**
     * The footer moves to the next step, and on the review step it submits the order.
     */
    private static void next(OrderActivity activity) {
        activity.findViewById(R.id.footerLayout).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderGoesFromTheChartThroughTheFormAndReviewToTheRequests() throws Exception {
        OrderActivity activity = openForm();
        // The form is fetched with the sub-service id from the chart's intent.
        assertEquals("17", backend.received("requestDetailV3").get(0).params.get("subservice_id"));
        // The questions keep a margin from both edges of the screen.
        TextView header = find(activity.getWindow().getDecorView(), "نوع نظافت");
        // getLocationInWindow fills x and y; the check needs a gap on the left and on the right of
        // the header.
        int[] at = new int[2];
        header.getLocationInWindow(at);
        assertTrue(at[0] > 0 && at[0] + header.getWidth() < activity.getWindow().getDecorView().getWidth());
        choose(activity, "کامل");
        next(activity);
        assertTrue(Host.texts(activity).contains("چند اتاق؟"));
        choose(activity, "دو");
        description(activity).setText("طبقه سوم");
        // The picker hands back an image file, as its screen does after the gallery; the field
        // uploads it at once.
        choose(activity, activity.getString(R.string.booking_add_image));
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's intent is also the next one Host reports as started, so later reads start
        // after it.
        assertEquals(picker, Host.nextStartedActivity());
        // Placed in the FileCache folder and created with mkdirs, since the folder may be absent.
        File image = new File(FileCache.getInstance(activity).getPath2(), "IMG_2.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // orderAnswer is static, so its first image's status is read there until the upload
        // reports success.
        Host.runUntil(() -> FilePOJO.UPLOAD_IS_SUCCESSFUL.equals(OrderActivity.orderAnswer.static_answers.images.get(0).uploadStatus));
        next(activity);
        choose(activity, "فردا");
        choose(activity, "۸ تا ۱۲");
        next(activity);

        List<String> review = Host.texts(activity);
        // The review lists the chosen answers, and an option that was not chosen does not appear.
        assertTrue(review.containsAll(Arrays.asList("نوع نظافت", "کامل", "چند اتاق؟", "دو", "طبقه سوم")));
        assertFalse(review.contains("معمولی"));
        next(activity);

        // Submitting starts HomeActivity.
        Intent home = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals("7", booking.get("customer_id").getAsString());
        assertEquals("17", booking.get("subservice_id").getAsString());
        assertEquals("open", booking.get("status").getAsString());
        JsonArray questions = booking.getAsJsonArray("questions");
        // The question text is stored with its bold markup.
        assertEquals("<b>نوع نظافت</b>", questions.get(0).getAsJsonObject().get("questionTEXT").getAsString());
        assertEquals("کامل", questions.get(0).getAsJsonObject().get("questionANS").getAsString());
        assertEquals("دو", questions.get(1).getAsJsonObject().get("questionANS").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.get("sch_date").getAsString());
        assertEquals("۸ تا ۱۲", booking.get("timing").getAsString());
        assertEquals("طبقه سوم", booking.get("description").getAsString());
        assertArrayEquals("jpeg bytes".getBytes(StandardCharsets.UTF_8), backend.upload(booking.getAsJsonArray("images").get(0).getAsString()));

        // The home screen opens on the requests tab, where the new order is listed.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Waits for the list to load the new booking's date, then checks its sub-service name is
        // listed too.
        Host.runUntil(() -> Host.texts(homeScreen).contains(booking.get("sch_date").getAsString()));
        assertTrue(Host.texts(homeScreen).contains(booking.get("subservice").getAsString()));
    }

    @Test
    public void optionOpensItsNestedStepAndItsSheetAndTheirAnswersAreSent() {
        OrderActivity activity = openForm();
        choose(activity, "معمولی");
        choose(activity, "آشپزخانه");
        next(activity);
        assertTrue(Host.texts(activity).contains("اجاق گاز هم؟"));
        choose(activity, "بله");
        next(activity);
        // The third option asks its question in a sheet; the option's row then shows the answer.
        choose(activity, "سه");
        // The sheet is the latest dialog; its rows and its continue button are clicked through
        // their parents like the form's rows.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((View) find(sheet.getWindow().getDecorView(), "مبله").getParent()).performClick();
        ((View) find(sheet.getWindow().getDecorView(), activity.getString(R.string.booking_continue)).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // Continue closes the sheet, and the option's row then shows the chosen answer.
        assertFalse(sheet.isShowing());
        assertTrue(Host.texts(activity).contains("مبله"));
        description(activity).setText("طبقه سوم");
        next(activity);
        choose(activity, "فردا");
        choose(activity, "۸ تا ۱۲");
        next(activity);
        next(activity);
        Host.nextStartedActivity();

        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        List<String> questions = new ArrayList<>();
        // Joins each question and answer as text=answer so containsAll can check the pairs in any
        // order; the list is printed if the check fails.
        for (JsonElement question : bookings.get(bookings.size() - 1).getAsJsonObject().getAsJsonArray("questions")) {
            questions.add(question.getAsJsonObject().get("questionTEXT").getAsString() + "=" + question.getAsJsonObject().get("questionANS").getAsString());
        }
        assertTrue(questions.toString(), questions.containsAll(Arrays.asList("اجاق گاز هم؟=بله", "اتاق‌ها مبله‌اند؟=مبله", "چند اتاق؟=سه")));
    }

    @Test
    public void requiredFieldLeftEmptyIsFlaggedAndKeepsTheStep() {
        // Marks the third field of the second step as required in the backend's data before the
        // form loads; the last checks show this is the photo field.
        backend.data().getAsJsonObject("order_forms").getAsJsonObject("17").getAsJsonArray("steps").get(1).getAsJsonObject()
                .getAsJsonArray("fields").get(2).getAsJsonObject().addProperty("required", 1);
        OrderActivity activity = openForm();
        // The parts to clean are optional; the cleaning type is required.
        choose(activity, "حمام");
        next(activity);
        TextView required = find(activity.getWindow().getDecorView(), "نوع نظافت");
        // The unanswered required header turns text_error while the optional one stays text_gray,
        // and the next step's question is not shown.
        assertEquals(activity.getColor(R.color.text_error), required.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.text_gray), find(activity.getWindow().getDecorView(), "کدام بخش‌ها؟").getCurrentTextColor());
        assertFalse(Host.texts(activity).contains("چند اتاق؟"));

        choose(activity, "معمولی");
        next(activity);
        // Once the type is answered, the form moves to the rooms step.
        assertTrue(Host.texts(activity).contains("چند اتاق؟"));

        // A required photo field keeps its step while no image is added.
        choose(activity, "یک");
        description(activity).setText("طبقه سوم");
        next(activity);
        assertEquals(activity.getColor(R.color.text_error), find(activity.getWindow().getDecorView(), "عکس محل کار").getCurrentTextColor());
        assertFalse(Host.texts(activity).contains("چه روزی؟"));
    }

    @Test
    public void descriptionOfSpacesAloneIsClearedAndKeepsTheStep() {
        OrderActivity activity = openForm();
        choose(activity, "معمولی");
        next(activity);
        choose(activity, "یک");
        description(activity).setText("   ");
        next(activity);
        assertEquals("", description(activity).getText().toString());
        assertFalse(Host.texts(activity).contains("چه روزی؟"));

        description(activity).setText("کلید پیش نگهبان است");
        next(activity);
        assertTrue(Host.texts(activity).contains("چه روزی؟"));
    }

    private static void touch(View view, int action) {
        // A single event at time 0 and point (0, 0) with no meta state, enough for the button's
        // down and up handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void voiceNoteHeldOnTheButtonIsUploadedAndGoesWithTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's player knows no file by itself: each note plays for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OrderActivity activity = openForm();
        choose(activity, "کامل");
        next(activity);
        choose(activity, "دو");
        description(activity).setText("طبقه سوم");

        View button = activity.findViewById(R.id.recordButton);
        // The record button sits three levels under its AudioRecordLayout.
        AudioRecordLayout voice = (AudioRecordLayout) button.getParent().getParent().getParent();
        touch(button, MotionEvent.ACTION_DOWN);
        // Robolectric's MediaRecorder writes nothing: the microphone's bytes go into its file.
        Field recorder = AudioRecordLayout.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        byte[] note = "voice bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(((AudioRecorder) recorder.get(voice)).getFilePath()), note);
        // Moves the main looper on two seconds, so the button is held that long before release.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        touch(button, MotionEvent.ACTION_UP);

        // Waits for the note's upload status to become "3", then checks the upload request carried
        // customer 7.
        Host.runUntil(() -> voice.getAnswer().uploadStatus.equals("3"));
        assertEquals("7", backend.received("uploads").get(0).params.get("customer_id"));
        // The uploaded note is ready to play, with its length.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_option_voice_imageView1).getVisibility());
        // Position 0:00 of a length of 0:02, from the 2000 ms the media info provider reports.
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

    /**
     * If the view itself matches, it is returned alone and its children are not searched;
     * otherwise all matches below it are collected depth first.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        if (type.isInstance(view)) return Collections.singletonList(type.cast(view));
        List<T> found = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void typedLocaleIsSuggestedPickedAndSentWithTheOrder() {
        OrderActivity activity = openForm();
        choose(activity, "معمولی");
        next(activity);
        choose(activity, "یک");
        description(activity).setText("طبقه سوم");
        next(activity);
        choose(activity, "فردا");
        choose(activity, "۸ تا ۱۲");

        // The first LocaleSearchView found in the window; its own editText takes the typed text.
        LocaleSearchView locale = find(activity.getWindow().getDecorView(), LocaleSearchView.class).get(0);
        ((EditText) locale.findViewById(R.id.editText)).setText("ولن");
        ShadowLooper.idleMainLooper();
        PopupWindow suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(suggestions.isShowing());
        List<TextView> rows = find(suggestions.getContentView(), TextView.class);
        assertEquals(1, rows.size());
        assertEquals("ولنجک", rows.get(0).getText().toString());
        ((View) rows.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();

        next(activity);
        assertTrue(Host.texts(activity).contains("ولنجک"));
        next(activity);
        Host.nextStartedActivity();
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals("l2", booking.get("locale_id").getAsString());
        // The address is stored with the locale appended after a line break.
        assertTrue(booking.get("address").getAsString().endsWith("<br />محله:ولنجک"));
    }
}
