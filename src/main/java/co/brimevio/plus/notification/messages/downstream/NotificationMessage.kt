package co.brimevio.plus.notification.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import messaging2.MessageDecoder

/**
 * A notification from the push server. With a scheduled_time (ms since the epoch) still to come
 * it is kept under wrapper_id and shown at that time. url is opened on a tap, else the app; icon
 * and image are URLs of the large icon and the big picture.
 */
data class NotificationMessage(
        @Json(name = "message_id") val messageId: String,
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: String,
        @Json(name = "url") val url: String? = null,
        @Json(name = "icon") val icon: String? = null,
        @Json(name = "image") val image: String? = null,
        @Json(name = "buttons") val buttons: List<Button> = emptyList(),
        @Json(name = "custom_content") val customContent: Map<String, Any>? = null,
        @Json(name = "wrapper_id") val wrapperId: String? = null,
        @Json(name = "scheduled_time") val scheduledTime: Long? = null
) {
    data class Button(
            @Json(name = "id") val id: String,
            @Json(name = "text") val text: String,
            @Json(name = "url") val url: String? = null
    )

    class Parser : MessageDecoder<NotificationMessage>(TYPE, ::adapter)

    companion object {
        const val TYPE = 1

        fun adapter(moshi: Moshi) = moshi.newBuilder().add(KotlinJsonAdapterFactory()).build()
                .adapter(NotificationMessage::class.java)
    }
}
