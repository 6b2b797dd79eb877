/*
 * Sends an upstream parcel as JSON by HTTP POST and reports the outcome to the post office under
 * this transport's protocol name. The endpoint lives in the shared config and can change: the
 * constructor may switch it to the manifest's custom endpoint, and send may reset it to a fixed
 * default. sendUpstreamRequest serialises the parcel, posts it on the IO thread and turns the
 * response body into success or error through parseHttpResult. send then marks the parcel sent or
 * errored by its id and keeps only completion or failure.
 */
package messaging2

import app.util.isValidUrl
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messages.common.HttpResult
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.BrimevioHttpSyncException
import co.brimevio.plus.utils.HttpRequestMethod
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.log.LogLevel
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.internal.TaskRunner
import io.reactivex.Completable
import io.reactivex.Single
import logging.DefaultLogger
import brimevio.upstream.AppManifest
import brimevio.upstream.httpEndpoint

class HttpSender(
        private val moshi: BrimevioMoshi,
        private val httpUtils: HttpUtils,
        val config: BrimevioConfig,
        private val postOffice: PostOffice,
        appManifest: AppManifest
) : Transport {

    override val protocol = "http"
    /**
     * A getter, so it returns 8000 on every read rather than holding a stored field.
     */
    override val timeout
        get() = 8000

    /**
     * Built once and reused by sendUpstreamRequest for every parcel.
     */
    private val parcelAdapter = moshi.adapter(UpstreamParcel::class.java)

    init {
        val customEndpoint = appManifest.customEndpoint
        // The custom endpoint must be non-empty and pass isValidUrl; otherwise the config keeps
        // whatever endpoint it already had.
        if (customEndpoint.isNotEmpty() && isValidUrl(customEndpoint)) {
            DefaultLogger.debug("Http", "Http custom endpoint applied",
                    "Custom endpoint" to customEndpoint)
            // Writes into the shared config, so every later request through this config goes to
            // the custom endpoint.
            config.httpEndpoint = customEndpoint
        }
    }

    /**
     * The parcel succeeds only if the result parses, has a message_id and has status 0. Each
     * failure becomes a BrimevioHttpSyncException error rather than a throw.
     */
    private fun parseHttpResult(parcel: UpstreamParcel, result: String): Single<UpstreamParcel> {
        try {
            // Moshi's fromJson returns null when the body is the JSON literal null, while
            // malformed JSON throws and is handled by the catch below.
            val httpResult = moshi.adapter(HttpResult::class.java).fromJson(result)
                    ?: return Single.error(BrimevioHttpSyncException("Could not parse the http result for ${parcel.parcelId}"))

            if (httpResult.messageId == null) {
                return Single.error(BrimevioHttpSyncException("Result has no message_id"))
            }

            // Any non-zero status fails; for example status 3 with no message gives "Code: 3 - [NO
            // MESSAGE]".
            if (httpResult.status != 0) {
                return Single.error(BrimevioHttpSyncException("Server failed to handle message. Code: ${httpResult.status} - ${httpResult.message
                        ?: "[NO MESSAGE]"}"))
            }

            DefaultLogger.createDebugItem()
                    .addTags("Http")
                    .setMessage("${httpResult.messageId} was sent")
                    .dispatch()
        } catch (e: Exception) {
            DefaultLogger.createWarnItem()
                    .addTags("Http")
                    .setMessage("$result is not converted to the result object")
                    .setLogCatLevel(LogLevel.DEBUG)
                    .setThrowable(e)
                    .dispatch()

            // The parse exception goes only to the log; the returned error carries a generic text.
            return Single.error(BrimevioHttpSyncException("Failed to parse the result"))
        }

        return Single.just(parcel)
    }

    private fun onSent(parcel: UpstreamParcel, sent: UpstreamParcel) {
        postOffice.markParcelSent(parcel.parcelId, protocol)
    }

    private fun onSendError(parcel: UpstreamParcel, error: Throwable) {
        // The error is wrapped in a new Exception before it goes to the post office.
        postOffice.markParcelError(parcel.parcelId, protocol, Exception(error))
    }

    fun sendUpstreamRequest(parcel: UpstreamParcel): Single<UpstreamParcel> {
        val json: String = parcelAdapter.toJson(parcel)
        // An empty serialisation returns the parcel at once with no request, so send still marks
        // it sent.
        if (json.isEmpty()) {
            return Single.just(parcel)
        }
        return httpUtils.performRequest(config.httpEndpoint, HttpRequestMethod.POST,
                mapOf("content-type" to "application/json"),
                json)
                .flatMap { parseHttpResult(parcel, it) }
                .subscribeOn(TaskRunner.ioThread())
                .observeOn(TaskRunner.ioThread())
    }

    override fun send(parcel: UpstreamParcel): Completable {
        // Checked on every send, so an endpoint that fails validation is replaced before the
        // request goes out.
        if (!isValidUrl(config.httpEndpoint)) {
            DefaultLogger.createWarnItem()
                    .addTags("Http")
                    .setMessage("${config.httpEndpoint} doesn't seem valid." +
                            " Using https://gateway.example/events/app/ instead")
                    .setLogCatLevel(LogLevel.DEBUG)
                    .dispatch()
            config.httpEndpoint = "https://gateway.example/events/app/"
        }
        // Errors are reported before success handling, and ignoreElement drops the parcel so
        // callers see only completion or failure.
        return sendUpstreamRequest(parcel)
                .doOnError { onSendError(parcel, it) }
                .doOnSuccess { onSent(parcel, it) }
                .ignoreElement()
    }
}
