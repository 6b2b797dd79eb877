package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import messaging2.MixedMessage

/**
 * This message is sent upon an application crash.
 *
 * @param brimevioRelatedCrash True if the crash is related to the SDK.
 */
@JsonClass(generateAdapter = true)
data class UserAppCrashMessage(
        @Json(name = "brimevio_related")
        val brimevioRelatedCrash: Boolean = false
) : MixedMessage<UserAppCrashMessage>(messageType = 67, adapterProvider = ::UserAppCrashMessageJsonAdapter)
