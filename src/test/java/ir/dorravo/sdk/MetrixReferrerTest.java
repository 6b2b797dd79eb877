/*
 * Fakes a device with the Play Store's install referrer service and follows the referrer through
 * the SDK. It is stamped on the first events and used by the stub server to attribute the user,
 * and the attribution then shows up as acquisition info on later events. The application subclass
 * registers the store package, gives the service its bind action and binds a stub with fixed
 * answers, all before the host application starts.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.gson.JsonObject;
import com.selvivio.customer.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.di.MetrixComponent;
import app.internal.core.ComponentRegistry;
import stubs.analytics.AnalyticsServer;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = MetrixReferrerTest.PlayStorePhone.class)
public class MetrixReferrerTest {
    /**
     * The utm_source and utm_campaign values here are expected back from the attribution as source
     * and campaign.
     */
    static final String REFERRER = "utm_source=bazaar_ads&utm_campaign=spring";

    /** A phone with the Play Store, which holds this install's referrer. */
    public static class PlayStorePhone extends HostApplication {
        @Override
        public void onCreate() {
            ComponentName service = new ComponentName("com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
            PackageInfo store = new PackageInfo();
            store.packageName = "com.android.vending";
            store.versionCode = 83000000;
            shadowOf(getPackageManager()).installPackage(store);
            // The service is added with the bind action's intent filter so that an intent for that
            // action resolves to it.
            shadowOf(getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(getPackageManager()).addIntentFilterForService(service,
                    new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
            // Binding to that component returns this stub. Its c method ignores the request bundle
            // and always replies with the same values.
            shadowOf(this).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
                @Override
                public Bundle c(Bundle request) {
                    Bundle reply = new Bundle();
                    reply.putString("install_referrer", REFERRER);
                    // The times here are in seconds. referralTime is expected back in
                    // milliseconds: 1700000000 × 1000 = 1700000000000.
                    reply.putLong("referrer_click_timestamp_seconds", 1700000000L);
                    reply.putLong("install_begin_timestamp_seconds", 1700000100L);
                    return reply;
                }
            });
            super.onCreate();
        }
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /**
     * The Play Store's referrer, captured at start, is stamped on the next events; the server
     * attributes the user from it, and later events carry that attribution.
     */
    @Test
    public void capturedReferrerIsStampedAndAttributesTheUser() {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.runUntil(() -> analytics.events().size() == 2);
        JsonObject referrer = analytics.events("slxkg").get(0).json.getAsJsonObject("referrer");
        assertTrue(referrer.get("available").getAsBoolean());
        assertEquals(REFERRER, referrer.get("referrer").getAsString());
        // This shows the click time is converted from seconds to milliseconds before it is
        // stamped.
        assertEquals(1700000000000L, referrer.get("referralTime").getAsLong());
        // This phone has no Bazaar app.
        assertFalse(MetrixBazaarReferrerTest.bazaarReferrer(analytics).get("available").getAsBoolean());

        // The user id taken from the first arrival is the one the stub must receive an attribution
        // request for.
        String userId = analytics.events().get(0).userId;
        // Both conditions must hold before new events are sent: the stub has received the request,
        // and the SDK has marked attribution retrieved.
        Host.runUntil(() -> analytics.attributionRequests().contains(userId)
                && ComponentRegistry.INSTANCE.getComponent(MetrixComponent.class).getUserProvider().getAttributionRetrieved());
        // Two events are sent so the store's threshold of 2 is reached and both are delivered.
        Metrix.getInstance().newEvent("first", Collections.emptyMap());
        Metrix.getInstance().newEvent("second", Collections.emptyMap());
        Host.runUntil(() -> analytics.events("second").size() == 1);
        JsonObject acquisition = analytics.events("second").get(0).json.getAsJsonObject("acquisitionInfo");
        // Source and campaign come from the referrer's utm parameters by way of the stub's
        // attribution.
        assertEquals("bazaar_ads", acquisition.get("source").getAsString());
        assertEquals("spring", acquisition.get("campaign").getAsString());
    }
}
