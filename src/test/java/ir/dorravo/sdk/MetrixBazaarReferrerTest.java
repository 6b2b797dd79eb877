/*
 * Fakes a device with the Bazaar store installed and checks that the referrer its content provider
 * holds for this app is stamped on the first session's events. The custom application class
 * registers the store package and a provider under the referrer client's authority before the host
 * application's own start-up. The splash screen then starts the SDK, which finds them.
 * bazaarReferrer is shared with MetrixReferrerTest to pick the store's entry out of the stamped
 * referrer list.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.farsitel.bazaar.referrer.ReferrerClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = MetrixBazaarReferrerTest.BazaarPhone.class)
public class MetrixBazaarReferrerTest {
    /**
     * The fake provider returns this value, and the test expects it back unchanged in the stamped
     * referrer.
     */
    static final String REFERRER = "utm_source=bazaar_search&utm_campaign=autumn";

    /** The Bazaar app: its provider answers the referrer client with the referrer it holds for an app. */
    public static class BazaarApp extends ContentProvider {
        /**
         * Keyed by the package name passed as the call argument; a package with no entry gets null
         * back.
         */
        final Map<String, Bundle> referrers = new HashMap<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only the referrer client's method name is answered; any other method returns null.
            return ReferrerClient.METHOD.equals(method) ? referrers.get(arg) : null;
        }

        /**
         * The remaining provider methods return null or zero, because this fake serves its data
         * through call.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** A phone with the Bazaar app, which holds this install's referrer. */
    public static class BazaarPhone extends HostApplication {
        @Override
        public void onCreate() {
            PackageInfo bazaar = new PackageInfo();
            bazaar.packageName = "com.farsitel.bazaar";
            // The store package is registered with the shadow package manager so that package
            // lookups find it on this device.
            shadowOf(getPackageManager()).installPackage(bazaar);
            ProviderInfo provider = new ProviderInfo();
            // The provider is registered under the authority the referrer client uses, and it is
            // owned by the store package.
            provider.authority = ReferrerClient.PROVIDER.getAuthority();
            provider.packageName = bazaar.packageName;
            Bundle referrer = new Bundle();
            referrer.putString(ReferrerClient.REFERRER, REFERRER);
            // The click and install times are stored in milliseconds. They are expected back
            // unchanged as referralTime and ibt.
            referrer.putLong(ReferrerClient.CLICK_TIME, 1700000000000L);
            referrer.putLong(ReferrerClient.INSTALL_TIME, 1700000100000L);
            // The referrer is stored under this app's own package name, matching the argument the
            // call is answered by. This runs before super.onCreate, so the package and provider
            // exist before the host application starts.
            Robolectric.buildContentProvider(BazaarApp.class).create(provider).get().referrers.put(getPackageName(), referrer);
            super.onCreate();
        }
    }

    /** The CAFE_BAZAAR entry of the referrers stamped on the first session's start. */
    static JsonObject bazaarReferrer(AnalyticsServer analytics) {
        // Takes the first event named slxkg and scans its referrers array. Each entry in that
        // array carries a store field.
        for (JsonElement e : analytics.events("slxkg").get(0).json.getAsJsonArray("referrers")) {
            if ("CAFE_BAZAAR".equals(e.getAsJsonObject().get("store").getAsString())) return e.getAsJsonObject();
        }
        // The test fails outright when no entry has that store, instead of getting a null back.
        throw new AssertionError("no CAFE_BAZAAR referrer");
    }

    @After
    public void tearDown() {
        // Stops the servers held in HostApplication.standIns after each test.
        HostApplication.standIns.stop();
    }

    /** Bazaar's referrer, captured at start from the Bazaar app, is stamped under CAFE_BAZAAR with its times. */
    @Test
    public void bazaarReferrerIsStampedUnderCafeBazaar() {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two arrivals are awaited: the slxkg event and the session start. The referrer is read
        // from the former.
        Host.runUntil(() -> analytics.events().size() == 2);
        JsonObject referrer = bazaarReferrer(analytics);
        assertTrue(referrer.get("available").getAsBoolean());
        assertEquals(REFERRER, referrer.get("referrer").getAsString());
        // The times are compared against the millisecond values the fake put into the bundle.
        assertEquals(1700000000000L, referrer.get("referralTime").getAsLong());
        assertEquals(1700000100000L, referrer.get("ibt").getAsLong());
    }
}
