/*
 * Reads Metrix settings from the app manifest into the shared config, the user configuration and
 * the authentication. The app id is read first and is required. The optional tracker token, store
 * name and signature replace their values only when the manifest has a non-blank string.
 */
package app.injection

import android.util.Log
import ir.dorravo.Authentication
import ir.dorravo.MetrixManifestException
import manifest.utils.ManifestReader
import session2.ConfigValueHolder

class ManifestLoader(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication
) {

    fun readManifest() {
        // Throws before any optional key is read when the app id is missing or blank.
        readAppId()

        manifestReader.getNonBlankString("metrix_trackerToken")?.let {
            userConfiguration.trackerToken = it
        }

        manifestReader.getNonBlankString("metrix_storeName")?.let {
            userConfiguration.storeName = it
        }

        manifestReader.getNonBlankString("metrix_signature")?.let {
            authentication.setSignature(it)
        }
        // Always assigned; the default of true applies when the manifest gives no value.
        userConfiguration.deviceIdCollectionEnabled =
            manifestReader.getBoolean("metrix_deviceId_collection_enabled", true)
    }

    private fun readAppId() {
        manifestReader.getString("metrix_appId").let { appId ->
            if (appId == null) {
                Log.w("Metrix", "Unable to find appId in application manifest")
                throw MetrixManifestException("Unable to find appId in application manifest")
            }

            if (appId.isBlank()) {
                Log.w("Metrix", "Invalid appId provided in application manifest")
                throw MetrixManifestException("Invalid appId provided in application manifest")
            }

            // AttributionRequester dereferences this value with !!.
            ConfigValueHolder.value = appId
        }
    }
}
