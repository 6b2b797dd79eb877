package app.util;

import android.os.Build;

/** Which Android version the device runs. */
public final class SdkVersions {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
