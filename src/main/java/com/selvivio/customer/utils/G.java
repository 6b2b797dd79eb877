package com.selvivio.customer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The Application: MyApplication's start-up, plus the locale calls that the screens make.
 */
public class G extends MyApplication {
    public static Handler handler = new Handler(Looper.getMainLooper());

    public Context setLocale(Context context, String language) {
        return createLocalizedContext(context, language);
    }

    public void setLanguage(Context context, String language) {
        createLocalizedContext(context, language);
    }
}
