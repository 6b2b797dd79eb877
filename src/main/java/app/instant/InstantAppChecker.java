package app.instant;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.SdkVersions;

/**
 * Helper class for querying the state of Instant Apps.
 */
public class InstantAppChecker {

    private static Boolean cachedInstantResult = null;

    private static Context cachedContext;

    /**
     * Checks whether this application runs as an Instant App. The result is cached for the
     * application context it was computed with.
     * @param context Any context of this application
     * @return Whether this application is currently an Instant App
     */
    public synchronized static boolean isInstantApp2(Context context) {
        // Synchronized because the two cache fields are read and written together. A cache hit
        // needs the same application context object, compared by identity.
        Context appContext = context.getApplicationContext();
        if (cachedContext != null && cachedInstantResult != null && cachedContext == appContext) {
            return cachedInstantResult;
        }

        // Cleared first so that a failed check never leaves a result paired with an older context.
        cachedInstantResult = null;
        if (SdkVersions.isAtLeastO()) {
            PackageManager pm = appContext.getPackageManager();
            cachedInstantResult = pm.isInstantApp();
        } else {
            final String PKG_INSTANT_APPS_RUNTIME = "com.google.android.instantapps.supervisor";
            final String CLASS_INSTANT_APP_RUNTIME = PKG_INSTANT_APPS_RUNTIME + ".InstantAppsRuntime";

            try {
                // The class probe uses the caller's class loader, not the application context's.
                ClassLoader cl = context.getClassLoader();
                cl.loadClass(CLASS_INSTANT_APP_RUNTIME);
                cachedInstantResult = true;
            } catch (ClassNotFoundException e) {
                // Class not found at runtime means this is not an Instant App runtime.
                cachedInstantResult = false;
            }
        }

        // Set only after a result exists. An exception other than ClassNotFoundException leaves
        // the context unset, so the next call checks again.
        cachedContext = appContext;

        return cachedInstantResult;
    }
}
