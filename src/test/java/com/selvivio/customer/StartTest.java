package com.selvivio.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.selvivio.customer.activities.CrashActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.IntroActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.pojoclasses.SplashPOJO;
import com.selvivio.customer.utils.Const;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.BookingPrefs;
import co.brimevio.plus.internal.CrashReporter;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.host.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartTest {
    private StandIns standIns;
    private Backend backend;

    @Before
    public void setUp() {
        standIns = HostApplication.standIns;
        backend = standIns.backend;
    }

    @After
    public void tearDown() {
        standIns.stop();
        backend.stop();
    }

    @Test
    public void firstLaunchFetchesSplashDataAndOpensIntro() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = Host.nextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one "splash2" request shows the splash fetched its data once.
        assertEquals(1, backend.received("splash2").size());
        // The app version "1.0" is saved in the booking preferences during this start.
        assertEquals("1.0", new BookingPrefs(RuntimeEnvironment.getApplication()).getString(Const.appVersionKey));
    }

    @Test
    public void backendDownShowsRetryAndRetryGoesOn() throws Exception {
        // The port is kept so the restarted backend listens where the app already sends its
        // requests.
        int port = backend.port();
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View retry = splash.findViewById(R.id.lyt_redo);
        // With the backend stopped the splash request fails, and the retry view is expected to
        // appear.
        Host.runUntil(() -> retry.getVisibility() == View.VISIBLE);

        backend = Backend.start(port);
        retry.performClick();

        // The retry view is hidden as soon as the click is handled, before the new request is
        // checked.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(IntroActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashReplyWithoutDataStillGoesOn() {
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.runUntil(() -> splash.findViewById(R.id.lyt_redo).getVisibility() == View.VISIBLE);

        // A reply with response "1" and a hidden pop-up but no other data is applied directly;
        // with no saved city the splash still goes to the intro.
        splash.applySplashData(new Gson().fromJson("{\"response\": \"1\", \"pop_up\": {\"is_show\": \"0\"}}", SplashPOJO.class));

        assertEquals(IntroActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedCityForwardsNotificationExtrasToHome() {
        // A saved city makes the splash route to HomeActivity instead of the intro.
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // Type "3" and request id "55" must reach HomeActivity unchanged.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(Const.intentTypeKey, "3").putExtra(Const.intentReqIdKey, "55");
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        Intent next = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra(Const.intentTypeKey));
        assertEquals("55", next.getStringExtra(Const.intentReqIdKey));
    }

    @Test
    public void orderLinkLooksUpTheOrderThenOpensHome() {
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // An order link whose last path segment "A100" is the order code.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/A100"));
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        Intent next = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("GOOGLE_DEEP_LINK"));
        // The order code alone, not the whole link, is sent as the "url" parameter of the lookup.
        assertEquals("A100", backend.received("getDeeplinkInfo").get(0).params.get("url"));
        // The selected main service is stored as "4" by the time home is started.
        assertEquals("4", new BookingPrefs(RuntimeEnvironment.getApplication()).getString(Const.selectedMainServiceKey));
    }

    @Test
    public void bookingLinkResolvesToTheSplashWhichForwardsItsSubService() {
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myappkhedcust://booking?subId=17"));
        // resolveActivity checks the manifest's intent filters, so this shows the booking scheme
        // is routed to the splash.
        ResolveInfo resolved = packages.resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);
        assertEquals(SplashActivity.class.getName(), packages.resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/A100")), 0).activityInfo.name);
        // A cart path matches no filter, so no activity resolves it.
        assertNull(packages.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart/A100")), 0));

        // The intent is made explicit with the resolved class so the splash handles the link
        // itself.
        Robolectric.buildActivity(SplashActivity.class, link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)).setup();
        Intent next = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("go_booking", next.getStringExtra(Const.intentTypeKey));
        // The "subId" value 17 from the link is forwarded as the sub-service id.
        assertEquals("17", next.getStringExtra(Const.intentSubServiceIdKey));
    }

    @Test
    public void serverPopUpHoldsRoutingUntilDismissed() {
        // The backend data is changed before the splash starts, so its reply asks for a pop-up
        // with these texts.
        backend.data().getAsJsonObject("pop_up").addProperty("is_show", "1");
        backend.data().getAsJsonObject("pop_up").addProperty("title_text", "تخفیف");
        backend.data().getAsJsonObject("pop_up").addProperty("button_yes_text", "باشه");
        backend.data().getAsJsonObject("pop_up").addProperty("button_yes_action", "dismiss");
        Robolectric.buildActivity(SplashActivity.class).setup();

        Host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title shows with the default colour when the pop-up gives none.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.title_text).getVisibility());
        // The yes button's action is "dismiss", and routing on to the intro goes ahead only after
        // it is pressed.
        dialog.findViewById(R.id.button_yes).performClick();

        assertEquals(IntroActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashesOpenTheCrashScreenWhichSharesTheTrace() {
        Application app = RuntimeEnvironment.getApplication();
        // The crash library's error action, limited to this package, must resolve to
        // CrashActivity.
        Intent error = new Intent("cat.ereza.customactivityoncrash.ERROR").setPackage(app.getPackageName());
        assertEquals(CrashActivity.class.getName(), app.getPackageManager().resolveActivity(error, 0).activityInfo.name);
        // The push SDK reports a crash, then hands it on to the crash screen.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        while (handler instanceof CrashReporter) handler = ((CrashReporter) handler).getPrevious();
        // The loop skips every CrashReporter in the chain, so the first other handler must belong
        // to the crash library.
        assertTrue(handler.getClass().getName().startsWith("cat.ereza"));

        // The stack trace "boom" is passed the way the crash library passes it.
        Intent crash = new Intent(app, CrashActivity.class).putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "boom");
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        activity.findViewById(R.id.txtShare).performClick();

        // Sharing starts a chooser whose wrapped intent must carry the trace as its text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("boom", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
