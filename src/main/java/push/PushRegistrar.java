/*
 * Initializes the default Firebase app from the Firebase settings in the splash reply, at most
 * once per process.
 */
package push;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.selvivio.customer.pojoclasses.SplashPOJO;

/**
 * Starts Firebase with the options that the backend's splash reply hands out.
 */
public class PushRegistrar {

    public void register(Context context, SplashPOJO.PushNotificationDrivers drivers) {
        // Does nothing when no Firebase settings came or a Firebase app already exists, since
        // initializing the default app twice throws.
        if (drivers == null || drivers.firebase == null || !FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        SplashPOJO.PushNotificationDrivers.Fcm fcm = drivers.firebase;
        // The four values are passed through exactly as the backend sent them.
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApiKey(fcm.api_key)
                .setApplicationId(fcm.application_id)
                .setGcmSenderId(fcm.gcm_sender_id)
                .setProjectId(fcm.project_id)
                .build();
        FirebaseApp.initializeApp(context, options);
    }
}
