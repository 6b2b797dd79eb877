/*
 * Decodes the push server's message of type 2 into a CancelNotificationMessage naming the
 * wrapper_id of a kept scheduled notification.
 */
package co.brimevio.plus.notification.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import messaging2.MessageDecoder

/** Cancels the scheduled notification kept under wrapper_id. */
data class CancelNotificationMessage(@Json(name = "wrapper_id") val wrapperId: String) {

    class Parser : MessageDecoder<CancelNotificationMessage>(TYPE, {
        /**
         * Adds Kotlin reflection to the given Moshi, so the JSON name and the non-null wrapperId
         * of the constructor are honoured.
         */
        it.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(CancelNotificationMessage::class.java)
    })

    companion object {
        const val TYPE = 2
    }
}
