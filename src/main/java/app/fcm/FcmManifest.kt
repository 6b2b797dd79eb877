package app.fcm

import brimevio.upstream.AppManifest

/**
 * The credential fields start null. When one is still null, resolveFirebaseApp uses saved config
 * values first and then a built-in default.
 */
class FcmManifest(val appManifest: AppManifest) {
    var senderId: String? = null
    var apiKey: String? = null
    var projectId: String? = null
    var appId: String? = null

    // This flag is an app side flag that makes FCM credentials come only from the ones
    // fetched over HTTP, never from the manifest.
    var dynamicPreferred = appManifest.readBoolean("brimevio_fcm_dynamic_preferred")

    // This flag is an app side flag that makes the API try to use local default Firebase
    // initialization on first Try.
    val useDefaultFirebase = appManifest.readBoolean("brimevio_use_default_firebase")

}
