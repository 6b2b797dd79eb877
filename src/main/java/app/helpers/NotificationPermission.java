/*
 * Asks for the notification-posting permission with request code 1 only when it is not yet
 * granted. The answer arrives in the activity's onRequestPermissionsResult; when the permission is
 * already granted, nothing happens.
 */
package app.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class NotificationPermission {
    public void requestNotificationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS")!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }

    }
}
