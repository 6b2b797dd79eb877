// The app's Application as a phone starts it: the manifest's content providers (the push SDK's,
// WorkManager's, the crash screen's) are created before Application.onCreate, which Robolectric
// does not do by itself, and the stand-ins' settings are in place before anything starts.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.selvivio.customer.utils.G;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

public class HostApplication extends G {
    public static StandIns standIns;

    /** Whether the phone has Huawei's services; one without them refuses the binding of their OAID service. */
    protected boolean hasHuaweiServices() {
        return false;
    }

    @Override
    public void onCreate() {
        try {
            standIns = StandIns.start(this);
            // A new process starts with an empty EventBus; Robolectric keeps statics between the
            // tests of a class, which would leave each earlier start's subscribers registered.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The app runs in its default process, named after the package as on a phone.
            getApplicationInfo().processName = getPackageName();
            if (!hasHuaweiServices()) shadowOf(this).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
            // The phone's network is up and validated, as WorkManager's CONNECTED constraint needs.
            ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
