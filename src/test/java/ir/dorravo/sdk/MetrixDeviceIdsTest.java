/*
 * Fakes a device with an open device identifier service and checks that the OAID it returns is
 * stamped on later events. The application subclass reports the services as present and maps the
 * service intent to a Binder before the host application starts. The test then waits for the SDK
 * to hold the identifier, sends two events and inspects the second.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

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
@Config(application = MetrixDeviceIdsTest.HuaweiPhone.class)
public class MetrixDeviceIdsTest {
    /**
     * The fake binder checks every incoming parcel against this interface descriptor.
     */
    static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    /** A phone with Huawei's open device identifier service, which knows the device's OAID. */
    public static class HuaweiPhone extends HostApplication {
        @Override
        protected boolean hasHuaweiServices() {
            return true;
        }

        @Override
        public void onCreate() {
            // The service answers the bind at once, as the main thread that would deliver it is busy starting the app.
            shadowOf(this).setBindServiceCallsOnServiceConnectedDirectly(true);
            // A bind must match this action and package for the fake binder to be returned.
            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName("com.huawei.hwid", "com.huawei.hms.opendevice.OpenDeviceIdentifierService"),
                    new Binder() {
                        @Override
                        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                            // Rejects any parcel that was not written for this interface, as a
                            // generated stub would.
                            data.enforceInterface(DESCRIPTOR);
                            reply.writeNoException();
                            // The first transaction code returns the OAID. Any other code gets 1,
                            // which the test reads back as limit ad tracking enabled.
                            if (code == IBinder.FIRST_CALL_TRANSACTION) reply.writeString("a1b2c3-oaid");
                            else reply.writeInt(1);
                            // Returning true marks every transaction code as handled.
                            return true;
                        }
                    });
            // Called last, so the shadow setup above is in place before the host application's
            // start-up runs.
            super.onCreate();
        }
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
    }

    /** The OAID fetched from Huawei's service at start goes on the events' platform stamp. */
    @Test
    public void oaidFromHuaweiServiceIsStamped() {
        AnalyticsServer analytics = HostApplication.standIns.analytics;
        Robolectric.buildActivity(SplashActivity.class).setup();
        MetrixComponent metrix = ComponentRegistry.INSTANCE.getComponent(MetrixComponent.class);
        // Events are sent only once the OAID is held, so that they can carry it.
        Host.runUntil(() -> metrix.provideInstallReferrer().getDefaultIdentifiers().getOaid() != null);

        // Two events are sent because the store holds events until there are 2. The arrival of the
        // second means both went out.
        Metrix.getInstance().newEvent("first", Collections.emptyMap());
        Metrix.getInstance().newEvent("second", Collections.emptyMap());
        Host.runUntil(() -> analytics.events("second").size() == 1);
        JsonObject platform = analytics.events("second").get(0).json.getAsJsonObject("platform");
        assertEquals("a1b2c3-oaid", platform.get("oaid").getAsString());
        assertTrue(platform.get("oaidLimitAdTrackingEnabled").getAsBoolean());
        assertEquals("android", platform.get("os").getAsString());
    }
}
