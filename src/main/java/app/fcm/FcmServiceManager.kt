package app.fcm

import advertising.PlayServicesChecker
import android.content.Context
import android.util.Base64
import co.brimevio.plus.fcm.FirebaseNotInitializedException
import co.brimevio.plus.fcm.messages.http.FirebaseCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioException
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.log.LogLevel
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.internal.TaskRunner
import logging.DefaultLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource

/**
 * Builds one FirebaseApp and keeps it, together with usingCustomApp, which decides how
 * FirebaseMessaging is later obtained.
 */
class FcmServiceManager(
    val context: Context,
    val fcmManifest: FcmManifest,
    val brimevioConfig: BrimevioConfig,
    val httpUtils: HttpUtils,
    val moshi: BrimevioMoshi
) {
    var firebaseApp: FirebaseApp? = null
    var usingCustomApp = false

    var firebaseMessaging: FirebaseMessaging? = null
    var firebaseInstallations: FirebaseInstallations? = null

    val isMainProcess: Boolean = PlayServicesChecker.isPlayServicesAvailable(context)

    //region Getter section
    //---------------------
    fun firebaseApp(): Single<FirebaseApp> {
        // Each firebaseApp() call gets its own counter, and every resubscription of that chain
        // shares it. With the default fcm_max_retry of 10 that allows one first attempt plus 10
        // retries.
        var retryNumber = 0
        return Single.create<FirebaseApp> { emitter ->
            resolveFirebaseApp(this, emitter)
        }.retry { error: Throwable ->
            DefaultLogger.createErrorItem().addTags("FCM").setThrowable(error)
                .setMessage("Failed to initialize FirebaseApp. Seeking retry (${retryNumber + 1})").dispatch()
            // Decide whether to try again or not
            // 1. Without an app id there are no credentials to fetch
            if (fcmManifest.appManifest.appId.isEmpty())
                return@retry false
            // 2. If dynamic token has been tried too much it will not try anymore
            if (retryNumber >= brimevioConfig.getInteger("fcm_max_retry", 10))
                return@retry false
            // 3. If #1 and #2 are fine, it should try to fetch credentials again!
            try {
                DefaultLogger.debug("FCM", "Requesting for dynamic credentials")
                retryNumber++
                // At last, it tries to fetch credential.
                requestDynamicCredentials().retry(2).subscribeOn(TaskRunner.ioThread()).observeOn(TaskRunner.cpuThread()).blockingAwait()
                DefaultLogger.trace("FCM", "Credentials received")
                return@retry true
            } catch (e: Exception) {
                // A failed fetch still returns true and triggers a retry. It counts toward the cap
                // because retryNumber was increased before the fetch.
                return@retry true
            }
        }.subscribeOn(TaskRunner.ioThread())
    }

    /**
     * A stored instance is returned directly, without resolving the app again.
     */
    fun getFirebaseInstallations(): Single<FirebaseInstallations> {
        val installations = firebaseInstallations
        return if (installations != null) {
            Single.just(installations)
        } else {
            firebaseApp().flatMap { toInstallations(it) }.subscribeOn(TaskRunner.ioThread())
        }
    }

    fun getFirebaseMessaging(): Single<FirebaseMessaging> {
        val messaging = this.firebaseMessaging
        return if (messaging != null) {
            Single.just(messaging)
        } else {
            firebaseApp().flatMap { toMessaging(this, it) }.subscribeOn(TaskRunner.ioThread())
        }
    }

    /**
     * It fetches the new credentials from HTTP server.
     */
    fun requestDynamicCredentials(): Completable {
        val appId = try {
            fcmManifest.appManifest.appId
        } catch (e: Exception) {
            ""
        }
        // When getAppId throws or returns empty, this fails before any HTTP call.
        if (appId.isEmpty()) return Completable.error(BrimevioException("Failed to extract brimevio_token correctly. AppId is not present."))


        // The {app_id} placeholder is filled in. A syncUrl in an earlier response may already have
        // replaced this config value.
        val url = brimevioConfig.getString("fcm_cred_sync_url", "https://api.acme.example/v2/internal/get-credential/{app_id}/")
            .replace("{app_id}", appId)
        return httpUtils.performRequest(url)
            .flatMap { applyCredentials(this, it) }
            .subscribeOn(TaskRunner.ioThread())
            .ignoreElement()
    }

    /*
        ----------     Chain Functions     ----------
     */
    private fun resolveFirebaseApp(manager: FcmServiceManager, emitter: SingleEmitter<FirebaseApp>) {
        // If there is a saved instance, it shouldn't try to do anything else.
        manager.firebaseApp?.let {
            // Once an app is stored, later config or credential changes have no effect until the
            // field is cleared.
            emitter.onSuccess(it)
            return
        }

        // First it checks if it should even use the default instance
        if (manager.fcmManifest.useDefaultFirebase) {
            try {
                DefaultLogger.debug("FCM", "Use default firebase flag activated. Using default instance")
                val defaultApp: FirebaseApp = FirebaseApp.getInstance()
                val defaultSenderId = defaultApp.options.gcmSenderId

                // A null manifest senderId never matches, so the default app is skipped in that
                // case.
                if (defaultSenderId != null && defaultSenderId == manager.fcmManifest.senderId) {
                    emitter.onSuccess(defaultApp)
                    manager.firebaseApp = defaultApp
                    manager.usingCustomApp = false
                    return
                } else {
                    DefaultLogger.warn("FCM", "Default senderId uses different credentials. Can not use that!")
                }
            } catch (e: Exception) {
                DefaultLogger.warnWithThrowable("FCM", "Could not use default firebase - Falling back to using Acme credentials", e)
            }
        }

        // Saved config values come first. The senderID falls back to the manifest.
        var senderId: String? = manager.brimevioConfig.getString("fcm_sender_id", "")
        // Blank config values count as unset. Config wins over the manifest, and an empty manifest
        // value also ends as null.
        if (senderId.isNullOrBlank()) senderId = null
        senderId = senderId ?: manager.fcmManifest.senderId
        if (senderId.isNullOrEmpty()) senderId = null
        // SenderId is must!
        if (senderId == null) {
            emitter.onError(FirebaseNotInitializedException("SenderId must be present", null))
            return
        }

        val storedApiKey = manager.brimevioConfig.getString("fcm_api_key", "")
        val storedProjectId = manager.brimevioConfig.getString("fcm_project_id", "")
        val storedAppId = manager.brimevioConfig.getString("fcm_app_id", "")
        // If there is no credential saved, no HTTP call was successful yet,
        // and the manifest values must not be used.
        if (manager.fcmManifest.dynamicPreferred && (storedApiKey.isEmpty() || storedProjectId.isEmpty() || storedAppId.isEmpty())) {
            emitter.onError(BrimevioException("No previous credentials were saved and Http is top priority. Skipping next solutions"))
            return
        }

        // If none of the values are saved in database, it should fallback to local manifest values.
        // However manifest values can be empty, which it should consider the default values.
        val apiKey = storedApiKey.ifEmpty {
            manager.fcmManifest.apiKey ?: "QUi0QGT3QALHSDAJb5ptc8WhRkXGTCjGZ0WbXhKoC8ArWT2kCEZS"
        }
        val projectId = storedProjectId.ifEmpty {
            manager.fcmManifest.projectId ?: "<FIREBASE_PROJECT_ID>"
        }
        val appId = storedAppId.ifEmpty {
            manager.fcmManifest.appId ?: "<FIREBASE_APP_ID>"
        }
        // This check can still fail when a manifest field is an empty string, because ?: only
        // replaces null.
        if (apiKey.isEmpty() || projectId.isEmpty() || appId.isEmpty()) {
            // It shouldn't be ever happen that it gets here, cause there is a
            // default value for each of this fields.
            emitter.onError(BrimevioException("Still things are empty. Failing"))
            return
        }

        try {
            // The API key is kept Base64-encoded. Invalid Base64 throws, and the outer catch
            // reports that as FirebaseNotInitializedException.
            val options = FirebaseOptions.Builder()
                .setApiKey(String(Base64.decode(apiKey, Base64.NO_WRAP)))
                .setGcmSenderId(senderId)
                .setProjectId(projectId)
                .setApplicationId(appId)

            // It becomes the default instance only if there is no other FirebaseApp instance present
            if (FirebaseApp.getApps(manager.context).isEmpty()) {
                try {
                    DefaultLogger.debug("FCM", "Trying to use Acme as default app")
                    val brimevioApp: FirebaseApp = FirebaseApp.initializeApp(manager.context, options.build())
                    emitter.onSuccess(brimevioApp)
                    manager.firebaseApp = brimevioApp
                    // usingCustomApp stays false whenever the app is the default one, so
                    // resolveMessaging can use the default getInstance().
                    manager.usingCustomApp = false
                    return
                } catch (e: Exception) {
                    DefaultLogger.warnWithThrowable("FCM", "Failed to use Acme as default. Adding it as a second app", e)
                }
            }

            // Otherwise it is added as a separately named app instance
            val brimevioApp: FirebaseApp = FirebaseApp.initializeApp(manager.context, options.build(), "Acme")
            manager.firebaseApp = brimevioApp
            emitter.onSuccess(brimevioApp)
            // Only the named-app path sets this to true, which sends resolveMessaging down the
            // lookup paths.
            manager.usingCustomApp = true
        } catch (e: Exception) {
            DefaultLogger.warnWithThrowable("FCM", "Failed to initialize Acme with a Firebase App", e)
            emitter.onError(FirebaseNotInitializedException("No solutions worked for FirebaseApp init", null))
            return
        }
    }

    // Uses the default instance unless a named app was created.
    // For a named app it first asks the app itself, then falls back to reflection.
    private fun resolveMessaging(manager: FcmServiceManager, app: FirebaseApp, emitter: SingleEmitter<FirebaseMessaging>) {
        if (!manager.usingCustomApp) {
            val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
            manager.firebaseMessaging = messaging
            emitter.onSuccess(messaging)
            return
        }

        try {
            val messaging: FirebaseMessaging = app.get(FirebaseMessaging::class.java)
            manager.firebaseMessaging = messaging
            emitter.onSuccess(messaging)
            return
        } catch (e: Exception) {
            // The non singleton instance of FirebaseApp
            // Using this instance of firebaseApp, FirebaseMessaging.getInstance() is inaccessible.
            // Getting messaging manually via solution that is dependent to firebase implementation.
            DefaultLogger.createWarnItem().setLogCatLevel(LogLevel.DEBUG).addTags("FCM")
                .setMessage("Failed to get FirebaseMessaging instance using FirebaseApp.get(). Trying another solution").dispatch()
        }

        try {
            // This depends on FirebaseMessaging declaring getInstance(FirebaseApp). If that method is
            // absent or renamed, the error below is emitted.
            val getInstance = FirebaseMessaging::class.java.getDeclaredMethod("getInstance", FirebaseApp::class.java)
            getInstance.isAccessible = true
            val messaging = getInstance.invoke(null, app) as FirebaseMessaging
            manager.firebaseMessaging = messaging
            emitter.onSuccess(messaging)
        } catch (e: Exception) {
            emitter.onError(
                FirebaseNotInitializedException(
                    "Can't reach custom FirebaseMessagingInstance because of existence of default FirebaseApp. Either FirebaseMessaging library is incompatible or instance is obfuscated",
                    e
                )
            )
        }

    }

    @Throws(Exception::class)
    private fun applyCredentials(manager: FcmServiceManager, it: String): SingleSource<FirebaseCredentials> {
        // A null parse result becomes an error. Exceptions thrown by the parse propagate as errors
        // of the chain.
        val credentials = manager.moshi.adapter(FirebaseCredentials::class.java).fromJson(it)
        if (credentials == null) {
            return Single.error(BrimevioException("Could not fetch credentials"))
        }

        DefaultLogger.debug("FCM", "Dynamic credentials received")
        // These three values are always written, so the next resolve pass uses them ahead of the
        // manifest.
        manager.brimevioConfig.updateConfig("fcm_api_key", credentials.apiKey)
        manager.brimevioConfig.updateConfig("fcm_project_id", credentials.projectId)
        manager.brimevioConfig.updateConfig("fcm_app_id", credentials.applicationId)
        // Sender id and sync url are only stored when they are present.
        if (!credentials.senderId.isNullOrBlank())
            manager.brimevioConfig.updateConfig("fcm_sender_id", credentials.senderId)
        if (!credentials.newSyncUrl.isNullOrBlank())
            manager.brimevioConfig.updateConfig("fcm_cred_sync_url", credentials.newSyncUrl)
        return Single.just(credentials)
    }

    @Throws(Exception::class)
    private fun toInstallations(it: FirebaseApp): SingleSource<FirebaseInstallations> {
        return try {
            val installations: FirebaseInstallations = FirebaseInstallations.getInstance(it)
            Single.just(installations)
        } catch (e: Exception) {
            // A failure is wrapped so callers only see FirebaseNotInitializedException.
            Single.error(FirebaseNotInitializedException("Could not fetch iid with the produced FirebaseApp", e))
        }
    }

    @Throws(Exception::class)
    private fun toMessaging(manager: FcmServiceManager, app: FirebaseApp): SingleSource<FirebaseMessaging> {
        // Resolution is deferred, so resolveMessaging runs once for each subscription.
        return Single.create<FirebaseMessaging> { emitter -> resolveMessaging(manager, app, emitter) }
    }

    //endregion

}
