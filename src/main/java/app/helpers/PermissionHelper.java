/*
 * Checks and requests runtime permissions and reports success to subscribers as an EventBus
 * PermissionCheckerResult(true). requestPermissions2 posts the event at once when every permission
 * is held. Otherwise the activity must forward its onRequestPermissionsResult here, which posts
 * the event only if every result is granted and shows a toast if not.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;

public class PermissionHelper {

    /**
     * Tags requests made here, so results carrying any other code are ignored.
     */
    private static int requestCode = 9001;
    public static String[] permissions = {Manifest.permission.RECORD_AUDIO};

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void requestPermissions2(Context context, String[] permissions) {
        if (!hasPermissions(context, permissions)) {
            ((Activity) context).requestPermissions(permissions, requestCode);
        } else {
            // PERMISSION GRANTED NOW
            notifyPermissionGranted();
        }
    }

    public static boolean hasPermissions(Context context, String[] permissions) {

        // An empty array passes, so calling requestPermissions2 with no permissions posts the
        // event directly.
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        return true;
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionHelper.requestCode) {

            boolean allApproved = false;

            // An empty grantResults, such as from an interrupted request, falls through to the
            // toast. {GRANTED, DENIED} sets allApproved to false at the second entry and also
            // reaches the toast.
            if (grantResults.length > 0) {
                allApproved = true;
                for (int grantResult : grantResults) {
                    //if any one is declined
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allApproved = false;
                        break;
                    }
                }

                // WE HAVE PERMISSION
                if (allApproved) {
                    notifyPermissionGranted();
                    return;
                }
            }
            AppUtils.showToast(context, context.getString(R.string.t_please_allow_perm));

        }
    }

    private static void notifyPermissionGranted() {
        EventBus.getDefault().post(new Events.PermissionCheckerResult(true));
    }
}
