package brimevio.upstream

import android.content.Context
import app.util.ManifestReader

/**
 * The SDK's settings in the app's manifest meta-data. brimevio_token is the app's id on the push
 * server; brimevio_endpoint, when a valid URL, replaces the configured upstream endpoint.
 */
class AppManifest(context: Context) : ManifestReader(context) {
    val appId: String = readString("brimevio_token")
    val customEndpoint: String = readString("brimevio_endpoint")
    val defaultCourier: String = readString("brimevio_default_courier", "fcm")
    val isLocationCollectionEnabled: Boolean = readBoolean("brimevio_location_collection_enabled", true)
}
