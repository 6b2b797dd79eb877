/*
 * Drives the booking form for sub-service 17 end to end under Robolectric. setUp stores the city,
 * the main and sub-service choice and a logged-in customer. open() launches the splash screen and
 * then ServiceBookingActivity. Each test walks the fragments shown in R.id.lyt_booking (details,
 * schedule, address, finish or call type) by clicking their views, waiting through Host.runUntil
 * so queued work settles before each check. Results are read from the backend's stored data and
 * received requests, and from the screens that later intents open. tearDown stops the shared
 * HostApplication objects and the backend so each test starts fresh.
 */
package com.selvivio.customer.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.BookingDetailActivity;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.activities.SplashActivity;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.ui.FileCache;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

/**
 * Each test runs with HostApplication as the application, and setUp reads the backend from its
 * static standIns field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ServiceBookingTest {
    private Application app;
    private Backend backend;
    /**
     * Set only by open(), so step(), title() and the step helpers need open() to have run first.
     */
    private ServiceBookingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app's requests reach this backend object, so tests later read what it received and
        // what it stored.
        backend = HostApplication.standIns.backend;
        // What the home screens and the login leave behind before a sub-service's form opens.
        Const.saveBookingCityId(app, "1");
        // Sub-service 17 here matches the intent extra in open() and the subservice_id every test
        // asserts.
        BookingPrefs prefs = new BookingPrefs(app);
        prefs.putString(Const.selectedMainServiceKey, "4");
        prefs.putString(Const.selectedSubServiceKey, "17");
        prefs.putString(Const.selectedSubServiceTextKey, "نظافت منزل");
        // Gson fills UserDetailPOJO.Data from the JSON; the customer_id 7 it carries is what
        // bookings and stop records are expected to hold.
        Const.saveLoggedInUser(app, new Gson().fromJson("{\"customer_id\":\"7\",\"city_id\":\"1\"}", UserDetailPOJO.Data.class));
    }

    @After
    public void tearDown() {
        // Shared objects are stopped before the backend, so the next test begins with new ones.
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The app starts as a phone starts it, then the form of sub-service 17 opens. */
    private void open() {
        // setup() takes the splash screen through create, start and resume; the assertion checks
        // it forwards to HomeActivity before the booking screen is opened with its extra.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        activity = Robolectric.buildActivity(ServiceBookingActivity.class,
                new Intent(app, ServiceBookingActivity.class).putExtra(Const.intentSubServiceIdKey, "17")).setup().get();
        // Waits until the booking container shows DetailsFragment, i.e. the form's questions have
        // loaded.
        Host.runUntil(() -> step() instanceof DetailsFragment);
    }

    /**
     * Returns whichever fragment currently fills R.id.lyt_booking after pending work has run; a
     * test's cast fails with ClassCastException if the flow sits at another step.
     */
    private Fragment step() {
        // The condition holds at once, so this wait ends at its first check.
        Host.runUntil(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.lyt_booking);
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view yet.
     */
    private void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        Host.runUntil(() -> true);
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not yet bound, so the wait
        // must come first or the next line would throw NullPointerException.
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the activity's header title; tests compare it with the string resource expected for
     * each step.
     */
    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Answers the required questions and moves to the schedule step. */
    private void completeDetails() {
        DetailsFragment details = (DetailsFragment) step();
        // Position 1 is the second question; the first test later finds its answer in
        // questions[1].
        RecyclerView options = row(details.rvQuestions, 1).findViewById(R.id.rv_options);
        // Chooses that question's second option, which is what makes the details step pass its
        // required check.
        row(options, 1).performClick();
        click(details, R.id.btContinue);
    }

    /** Books tomorrow's second slot in Vanak and moves past the address step. */
    private void completeScheduleAndAddress() {
        ScheduleFragment schedule = (ScheduleFragment) step();
        // cvDate2 is tomorrow (the first test expects today plus one day), and cvTime2 is the slot
        // stored as "12 - 16".
        click(schedule, R.id.cvDate2);
        click(schedule, R.id.cvTime2);
        click(schedule, R.id.btContinue);
        AddressFragment address = (AddressFragment) step();
        // The address step refuses to continue while this place field is empty.
        address.etPlace.setText("ونک");
        click(address, R.id.btContinue);
    }

    @Test
    public void fourStepsSubmitTheBookingWithImageAndVoiceAndOpenIt() throws Exception {
        open();
        // The form's first request carries the sub-service id passed in the intent.
        assertEquals("17", backend.received("requestDetailV2").get(0).params.get("subservice_id"));

        DetailsFragment details = (DetailsFragment) step();
        // Continuing with nothing answered leaves the flow on DetailsFragment.
        click(details, R.id.btContinue);
        assertTrue("a required question is unanswered", step() instanceof DetailsFragment);
        completeDetails();

        ScheduleFragment schedule = (ScheduleFragment) step();
        click(schedule, R.id.cvDate2);
        click(schedule, R.id.cvTime2);
        click(schedule, R.id.btContinue);

        AddressFragment address = (AddressFragment) step();
        // The address step sets its own title in the activity's header.
        assertEquals(app.getString(R.string.user_select_address), title());
        click(address, R.id.btContinue);
        assertTrue("no place given", step() instanceof AddressFragment);
        address.etPlace.setText("ونک");
        click(address, R.id.btContinue);

        FinishFragment finish = (FinishFragment) step();
        finish.etAdditionalDesc.setText("کلید پیش نگهبان است");
        // The picker hands back an image file, as its screen does after the gallery.
        click(finish, R.id.ivUpload);
        // Chooses the gallery entry in the picker dialog; the started intent is then taken so
        // receiveResult can answer that same request.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = new File(FileCache.getInstance(app).getPath2(), "IMG_1.jpg");
        // The cache folder may not exist yet in the test's file system, so it is created before
        // writing.
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits until the first image card becomes visible, i.e. the result has been handled.
        Host.runUntil(() -> finish.cvImage1.getVisibility() == View.VISIBLE);
        // The microphone writes the voice note while the recorder runs.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The first press starts recording and sets recordingPath; bytes written before the second
        // press become the note's content.
        click(finish, R.id.btRec);
        Files.write(new File(finish.recordingPath).toPath(), "voice bytes".getBytes(StandardCharsets.UTF_8));
        click(finish, R.id.btRec);
        // After the second press stops recording, the button offers playback.
        assertEquals(app.getString(R.string.play_recording), finish.btRec.getText().toString());
        click(finish, R.id.btContinue);

        Intent opened;
        // Skips any other started screens; the loop ends only on the DetailsOpenActivity intent.
        do {
            opened = Host.nextStartedActivity();
        } while (!opened.getComponent().getClassName().equals(DetailsOpenActivity.class.getName()));
        // The request screen is opened with the STAY extra set to "1".
        assertEquals("1", opened.getStringExtra("STAY"));
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        // The last stored booking is the one just submitted; its id must match the request id
        // saved in BookingPrefs.
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals(booking.get("id").getAsString(), new BookingPrefs(app).getString(Const.selectedRequestKey));
        assertEquals("7", booking.get("customer_id").getAsString());
        assertEquals("17", booking.get("subservice_id").getAsString());
        // LocalDate.toString gives yyyy-MM-dd, the form sch_date is expected in.
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.get("sch_date").getAsString());
        assertEquals("12 - 16", booking.get("timing").getAsString());
        assertEquals("11", booking.get("locale_id").getAsString());
        assertEquals("کلید پیش نگهبان است", booking.get("description").getAsString());
        assertEquals("کامل", booking.getAsJsonArray("questions").get(1).getAsJsonObject().get("questionANS").getAsString());
        // backend.upload returns the bytes stored under the name in images[0], which must equal
        // those written to the picked file.
        assertArrayEquals("jpeg bytes".getBytes(StandardCharsets.UTF_8), backend.upload(booking.getAsJsonArray("images").get(0).getAsString()));
        assertArrayEquals("voice bytes".getBytes(StandardCharsets.UTF_8), backend.upload(booking.get("recording").getAsString()));
        // Opens the request screen from the captured intent and waits for its content, which is
        // loaded by a bookingDetailOpenV3 call for the new booking's id.
        DetailsOpenActivity request = Robolectric.buildActivity(DetailsOpenActivity.class, opened).setup().get();
        Host.runUntil(() -> request.findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        assertEquals(booking.get("id").getAsString(), backend.received("bookingDetailOpenV3").get(0).params.get("booking_id"));

        // The request's menu opens its booking detail.
        request.findViewById(R.id.ivMore).performClick();
        // The popup shows up on the application's shadow; its content view is the menu list.
        Host.runUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Item 0 is the entry that starts BookingDetailActivity.
        menu.performItemClick(null, 0, 0);
        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, Host.nextStartedActivity()).setup().get();
        Host.runUntil(() -> detail.findViewById(R.id.llDetails).getVisibility() == View.VISIBLE);
        // City, district from the typed place, and the total written with Persian digits and
        // grouping sign.
        assertEquals("تهران", ((TextView) detail.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("ونک", ((TextView) detail.findViewById(R.id.tvDistrict)).getText().toString());
        assertEquals("۸۰۰٬۰۰۰ تومان", ((TextView) detail.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void aVoiceNoteCancelledBeforeSubmittingIsNotSent() throws Exception {
        open();
        completeDetails();
        completeScheduleAndAddress();
        FinishFragment finish = (FinishFragment) step();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(finish, R.id.btRec);
        Files.write(new File(finish.recordingPath).toPath(), "voice bytes".getBytes(StandardCharsets.UTF_8));
        click(finish, R.id.btRec);
        click(finish, R.id.ivRecCancel);
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        // Counts bookings before submitting so the wait below can see the new one arrive.
        int before = bookings.size();
        click(finish, R.id.btContinue);

        // The stand-in logs a request before it stores the booking, so this waits for the booking.
        Host.runUntil(() -> bookings.size() > before);
        // The cancelled note leaves recording as an empty string.
        assertEquals("", bookings.get(bookings.size() - 1).getAsJsonObject().get("recording").getAsString());
    }

    @Test
    public void theOlderCallTypeStepSavesTheBookingAndOpensIt() {
        open();
        completeDetails();
        completeScheduleAndAddress();
        AppUtils.addFragment(activity, new CallTypeFragment(), R.id.lyt_booking);
        CallTypeFragment callType = (CallTypeFragment) step();
        click(callType, R.id.rb_no);
        click(callType, R.id.bt_continue);

        Intent opened;
        do {
            opened = Host.nextStartedActivity();
        } while (!opened.getComponent().getClassName().equals(DetailsOpenActivity.class.getName()));
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals(booking.get("id").getAsString(), new BookingPrefs(app).getString(Const.selectedRequestKey));
        assertEquals("7", booking.get("customer_id").getAsString());
        assertEquals("17", booking.get("subservice_id").getAsString());
        assertEquals("11", booking.get("locale_id").getAsString());
        assertEquals("12 - 16", booking.get("timing").getAsString());
        assertEquals("0", backend.received("saveBookingV3").get(0).params.get("phone_show"));
    }

    @Test
    public void closingTheFormSendsTheStop() {
        open();
        activity.findViewById(R.id.ivBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStop).performClick();
        Host.runUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        JsonObject stop = backend.data().getAsJsonArray("stopped_forms").get(0).getAsJsonObject();
        assertEquals("17", stop.get("subservice_id").getAsString());
        assertEquals("7", stop.get("customer_id").getAsString());
    }

    @Test
    public void backReturnsToTheEarlierStepWithItsTitle() {
        open();
        completeDetails();
        ScheduleFragment schedule = (ScheduleFragment) step();
        click(schedule, R.id.btContinue);
        click(step(), R.id.btPre);

        assertTrue(step() instanceof ScheduleFragment);
        assertEquals(app.getString(R.string.user_notify_booking), title());
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void afterTheYearEndWindowLaterDaysCanBeBooked() {
        // check_calendar_date is set on form 17 in the backend's data before open(), so the form
        // loads with it.
        backend.data().getAsJsonObject("service_forms").getAsJsonObject("17").addProperty("check_calendar_date", true);
        open();
        completeDetails();
        ScheduleFragment schedule = (ScheduleFragment) step();
        click(schedule, R.id.cvDate3);

        // cvDate3 selects date index 3 and stores the day after tomorrow.
        assertEquals(3, schedule.dateIndex);
        assertEquals(LocalDate.now().plusDays(2).toString(), Const.getUserEntry(app).getSchDate());
    }

    @Test
    public void aPersianCalendarDateIsBookedOnItsGregorianDayAnotherPickReplacesItAndAFixedDayTakesItsTab() {
        open();
        completeDetails();
        ScheduleFragment schedule = (ScheduleFragment) step();
        pickOnCalendar(schedule, 5);
        assertEquals(4, schedule.dateIndex);
        assertEquals(LocalDate.now().plusDays(5).toString(), Const.getUserEntry(app).getSchDate());

        pickOnCalendar(schedule, 6);
        assertEquals(LocalDate.now().plusDays(6).toString(), Const.getUserEntry(app).getSchDate());

        pickOnCalendar(schedule, 1);
        assertEquals("tomorrow picked on the calendar is the tomorrow tab", 2, schedule.dateIndex);
    }

    /** Picks the day that many days from today on the Persian calendar. */
    private void pickOnCalendar(ScheduleFragment schedule, int days) {
        click(schedule, R.id.cvDate4);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(app.getString(R.string.app_name));
        // The ICU calendar with the persian calendar converts the target day at local midnight
        // into Persian year, month and day.
        Calendar day = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        day.setTime(Date.from(LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // ICU months count from 0, so one is added; the one-element array starts setPickers at the
        // first value.
        setPickers(dialog.getWindow().getDecorView(), new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)}, new int[]{0});
        // The positive button confirms the chosen day, and the wait then lets the fragment handle
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(() -> true);
    }

    /** Sets the year, month and day pickers in layout order. */
    private static void setPickers(View view, int[] values, int[] next) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(values[next[0]++]);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setPickers(((ViewGroup) view).getChildAt(i), values, next);
            }
        }
    }
}
