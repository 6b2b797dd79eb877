/*
 * Upstream message with type number 41 that reports how many times an in-app message was shown,
 * paired with its JSON adapter factory.
 */
package co.brimevio.plus.inappmessaging.messages.upstream

import co.brimevio.plus.messaging.TypedUpstreamMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImpressionMessage(@Json(name = "orig_msg_id") val originalMessageId: String,
                        @Json(name = "impression_count") val impressionCount: Int)
    : TypedUpstreamMessage<ImpressionMessage>(41, { ImpressionMessageJsonAdapter(it) })
