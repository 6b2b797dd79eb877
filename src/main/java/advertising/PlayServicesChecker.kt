package advertising

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * This object is used to check the Google Play Services availability.
 */
object PlayServicesChecker {
    /**
     * Returns true if GooglePlay services are available.
     */
    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
