/*
 * Resolves the device advertising ID as an RxJava Single when it is subscribed. Missing Play
 * services, a lookup exception or a null ID all give an empty string. Any error that reaches the
 * Single is logged and mapped to an empty string, so subscribers never receive an error.
 */
package advertising

import android.content.Context
import co.brimevio.plus.utils.log.LogLevel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import logging.DefaultLogger
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * This singleton is used for fetching the GAId from google play services
 */
object AdvertisingIdFetcher {
    private fun logFailure(th: Throwable): String {
        DefaultLogger.createWarnItem()
            .addTags("FCM")
            .setLogCatLevel(LogLevel.DEBUG)
            .setMessage("Failed to fetch Google AdvertisingID")
            .putLogData("Cause", th.message)
            .dispatch()
        return ""
    }

    private fun queryAdvertisingId(context: Context, emitter: SingleEmitter<String>) {
        var id = ""
        try {
            if (PlayServicesChecker.isPlayServicesAvailable(context)) {
                // getAdvertisingIdInfo blocks, so subscribe off the main thread.
                id = AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
            }
        } catch (ex: Exception) {
            // ignore
        }
        emitter.onSuccess(id)
    }

    fun fetchAdvertisingId(context: Context): Single<String> {
        return Single.create<String> { emitter ->
            queryAdvertisingId(context, emitter)
        }.onErrorReturn(AdvertisingIdFetcher::logFailure)
    }
}
