// Stand-in for Bazaar's referrer client (CafeBazaar), which no registry here serves; its package and
// members are chosen here from what the analytics SDK's capturer needs. It asks the Bazaar app on
// the phone (package com.farsitel.bazaar) through a call to its content provider
// (authority com.farsitel.bazaar.referrer, method getReferrer, the app's package as the argument);
// the provider answers with the referrer it holds for that app and its click and install times.
package com.farsitel.bazaar.referrer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class ReferrerClient {
    public static final Uri PROVIDER = Uri.parse("content://com.farsitel.bazaar.referrer");
    public static final String METHOD = "getReferrer";
    public static final String REFERRER = "referrer";
    public static final String CLICK_TIME = "referrer_click_time_millis";
    public static final String INSTALL_TIME = "install_begin_time_millis";

    /** A referrer as Bazaar holds it: the referrer and its click and install times in milliseconds. */
    public static class Details {
        public final String referrer;
        public final long clickTimeMillis;
        public final long installBeginTimeMillis;

        Details(String referrer, long clickTimeMillis, long installBeginTimeMillis) {
            this.referrer = referrer;
            this.clickTimeMillis = clickTimeMillis;
            this.installBeginTimeMillis = installBeginTimeMillis;
        }
    }

    private final Context context;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** This app's referrer from the Bazaar app, or null when it gives none. */
    public Details getReferrer() {
        Bundle reply = context.getContentResolver().call(PROVIDER, METHOD, context.getPackageName(), null);
        if (reply == null || reply.getString(REFERRER) == null) return null;
        return new Details(reply.getString(REFERRER), reply.getLong(CLICK_TIME), reply.getLong(INSTALL_TIME));
    }
}
