/*
 * Holds one in-app message read from JSON, mapping short wire keys such as im_count and last_time
 * onto property names, with a default for every field except type. The nested provider passes a
 * version number and a function that builds PiamMessageJsonAdapter from a Moshi instance to
 * MessageAdapterFactory.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import inapp.messaging.internal.core.actions.PiamAction

import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.messaging.MessageAdapterFactory
import co.brimevio.plus.utils.Time

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class PiamMessage(
        @Json(name = "message_id") val messageId: String = "testMessage",
        @Json(name = "type") val type: PiamType,
        @Json(name = "title") val title: Text? = null,
        @Json(name = "content") val content: Text? = null,
        @Json(name = "height") val height: Int? = null,
        @Json(name = "image_url") val imageUrl: String? = null,
        @Json(name = "html") val html: String? = null,
        @Json(name = "condition") val displayCondition: DisplayCondition = DisplayCondition(),
        @Json(name = "buttons") val buttons: List<PiamButton> = emptyList(),
        @Json(name = "action") val action: PiamAction = dismissAction,
        @Json(name = "bg") val background: String? = null,
        @Json(name = "im_count") var impressionCount: Int = 0,
        @Json(name = "last_time") var lastDisplayTime: Date? = null,
        @Json(name = "time") var time: Time? = null
) {
    companion object {
        /**
         * This single shared DismissAction instance is the default action of every message built
         * without one.
         */
        val dismissAction = DismissAction()
    }

    class PiamMessageProvider(version: Int) : MessageAdapterFactory<PiamMessage>(
            version,
            { PiamMessageJsonAdapter(it) })
}
