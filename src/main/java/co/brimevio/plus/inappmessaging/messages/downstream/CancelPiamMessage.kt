package co.brimevio.plus.inappmessaging.messages.downstream

import co.brimevio.plus.messaging.MessageAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * A downstream message sent by server to cancel an in-app message
 *
 * @param messageId The id of the message to cancel
 */
@JsonClass(generateAdapter = true)
class CancelPiamMessage (
        @Json(name = "id")
        val messageId: String
) {
    /**
     * A factory for creating instances of [CancelPiamMessage] moshi JSON adapter.
     */
    class MessageDescriptor : MessageAdapterFactory<CancelPiamMessage>(
            34,
            { moshi: Moshi -> CancelPiamMessageJsonAdapter(moshi) }
    )
}
