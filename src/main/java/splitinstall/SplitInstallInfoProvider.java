/*
 * Keeps the Context it is built with and reads that context's package name once, in the
 * constructor; the static logger is shared by all instances.
 */
package splitinstall;

import android.content.Context;

import playcore.Logger;

public final class SplitInstallInfoProvider {
    private static final Logger logger = new Logger("SplitInstallInfoProvider");
    private final Context context;
    private final String packageName;
    SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();

    }
}
