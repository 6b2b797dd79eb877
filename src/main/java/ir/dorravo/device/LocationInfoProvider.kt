/*
 * Builds a LocationInfo from the most recent last-known fix across the enabled location providers,
 * but only when either location permission is granted. That fix is reverse-geocoded into at most
 * one address. If geocoding fails or finds no match, the address stays null and the coordinates
 * are still returned. The method returns null when permission is missing, when no provider has a
 * cached fix, or when the location service is unavailable.
 */
package ir.dorravo.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import app.logging.GlobalLogger
import model.AddressInfo
import model.LocationInfo
import java.util.Locale

class LocationInfoProvider(
    val context: Context,
) {

    /**
     * Resolved on first use. The nullable cast lets a missing service yield null, so getLocation
     * skips the provider scan.
     */
    val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }

    fun getLocation(): LocationInfo? {

        // To Obtain device user's location should use ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission.
        val locationPermissionGranted =
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        var bestLocation: Location? = null
        if (locationPermissionGranted) {
            // getProviders(true) lists only enabled providers. Each provider's cached fix is read;
            // no new fix is requested.
            locationManager?.getProviders(true)?.forEach { provider ->
                locationManager?.getLastKnownLocation(provider)?.let { location ->
                    GlobalLogger.debug(
                        "Location",
                        "retrieved last known location",
                        "Provider" to provider,
                        "location" to "${location.latitude}, ${location.longitude}"
                    )
                    // Keeps the fix with the largest timestamp. For example, a network fix at time
                    // 2000 replaces a gps fix at 1500. With equal times the earlier-seen fix
                    // stays, because the comparison is strict.
                    if (bestLocation == null || location.time > bestLocation!!.time) {
                        bestLocation = location
                    }
                }
            }
        }

        return bestLocation?.let {
            val geoCoder = Geocoder(context, Locale.getDefault())
            val addressList: List<Address> = try {
                geoCoder.getFromLocation(it.latitude, it.longitude, 1)
            } catch (e: Exception) {
                GlobalLogger.error(
                    "Location",
                    "Error trying to get location addresses",
                    "message" to e.localizedMessage
                )
                // Falls back to an empty list so the coordinates are still returned without an
                // address.
                emptyList()
            }
            var address: AddressInfo? = null
            if (!addressList.isNullOrEmpty()) {
                // Only the first result is used, matching the limit of 1 passed to
                // getFromLocation.
                address = addressList[0].let { AddressInfo(
                    feature = it.featureName,
                    adminArea = it.adminArea,
                    subAdminArea = it.subAdminArea,
                    locality = it.locality,
                    subLocality = it.subLocality,
                    thoroughfare = it.thoroughfare,
                    subThoroughfare = it.subThoroughfare,
                    premises = it.premises,
                    postalCode = it.postalCode,
                    countryCode = it.countryCode,
                    countryName = it.countryName,
                    latitude = it.latitude,
                    longitude = it.longitude
                ) }
            }
            LocationInfo(
                latitude = it.latitude,
                longitude = it.longitude,
                address = address
            )
        }
    }
}
