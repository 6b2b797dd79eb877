/*
 * Sets up app-wide services when the process starts: font injection for every inflated view, an
 * event-bus subscriber, the Play services security provider, an analytics SDK and notification
 * listeners that report each notification event through AppUtils.trackEvent. attachBaseContext
 * runs first and installs MultiDex, so the classes that onCreate touches can load.
 * createLocalizedContext stands apart from startup and returns a context whose resources use a
 * given language.
 */
package com.selvivio.customer.utils;

import com.selvivio.customer.utils.apiinterface.EventRequests;

import org.greenrobot.eventbus.EventBus;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import co.brimevio.plus.Brimevio;
import co.brimevio.plus.notification.b;
import co.brimevio.plus.notification.c;
import co.brimevio.plus.notification.NotificationController;
import co.brimevio.plus.notification.r;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.selvivio.customer.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.dorravo.sdk.Metrix;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.util.Locale;
import java.util.Map;

public class MyApplication extends Application {


    /**
     * Stores the same token that is handed to Brimevio.q, under Const.brimevioTokenKey, so the saved value
     * matches it.
     */
    private void sendBrimevioToken() {
        String brimevioToken = Brimevio.e();
        Brimevio.q(brimevioToken);
        BookingPrefs dialogHelper = new BookingPrefs(this);
        dialogHelper.putString(Const.brimevioTokenKey, brimevioToken);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must come after super.attachBaseContext and before any code that may
        // need classes from secondary dex files, which includes everything in onCreate.
        MultiDex.install(this);

    }

    public Context createLocalizedContext(Context context, String lang) {
        Locale locale = new Locale(lang);
        // Locale.setDefault changes the default for the whole process, so locale-sensitive
        // formatting outside the returned context also follows lang from here on.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied so that the setLocale call on API 24+ builds a new context
        // without editing the live configuration of the original resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // On API 24+ a new context is built and returned. On older versions the existing resources
        // are changed in place, so the same context that was passed in comes back. For example,
        // lang "fa" gives Locale("fa") on either path.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ViewPump.Builder viewPump = ViewPump.builder();
        viewPump.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(Const.DEFAULT_FONT_PATH)
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        ));
        // ViewPump.init must finish before any activity inflates views. The interceptor reads the
        // fontPath attribute on a view and uses Const.DEFAULT_FONT_PATH when none is set.
        ViewPump.init(viewPump.build());
        // The new EventRequests instance is never unregistered, so its subscriber methods receive
        // matching posts from anywhere in the app for as long as the process lives.
        EventBus.getDefault().register(new EventRequests());




        // Update the security provider through Google Play services
        try {
            // Both exceptions are only printed, so startup goes on with the provider already on
            // the device when Play services cannot update it.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();

        }


        Metrix.initialize(this, "YOUR_METRIX_APP_ID");
        Metrix.getInstance().setScreenFlowsAutoFill(true); //active screen flow mode
        Metrix.getInstance().enableLogging(false);
        Metrix.getInstance().setEventUploadThreshold(2);
        Metrix.getInstance().setStore("Bazaar");

        // sendBrimevioToken runs from the callback given to Brimevio.r, not directly during onCreate.
        Brimevio.r(() -> sendBrimevioToken());

        // When the service lookup returns null, no listener is attached and none of the
        // notification events below are tracked.
        NotificationController notificationHandler = Brimevio.getBrimevioService(NotificationController.class);
        if (notificationHandler != null) {
            // MyApplication.this is passed to trackEvent because inside this anonymous listener,
            // this refers to the listener and not the application.
            notificationHandler.d(new r() {
                @Override
                public void a(c brimevioNotification) {
                    AppUtils.trackEvent(MyApplication.this, "brimevio_broad_notif_seen", "kaqze", null, "");
                }

                @Override
                public void b(b brimevioNotificationButton, c brimevioNotification) {
                    AppUtils.trackEvent(MyApplication.this, "brimevio_broad_notif_btn_clicked", "rggoc", null, "");
                }

                @Override
                public void c(c brimevioNotification) {
                    AppUtils.trackEvent(MyApplication.this, "brimevio_broad_notif_received", "nybhk", null, "");
                }

                @Override
                public void d(c brimevioNotification) {
                    AppUtils.trackEvent(MyApplication.this, "brimevio_broad_notif_dismiss", "fijge", null, "");
                }

                @Override
                public void e(Map<String, Object> customContent) {
                    // The custom content map is only logged here. It is neither read nor sent to
                    // trackEvent.
                    Log.d("AppTag", "onNotification");
                }


            });
        }

    }
}
