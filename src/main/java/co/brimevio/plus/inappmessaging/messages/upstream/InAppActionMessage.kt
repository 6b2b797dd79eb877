/*
 * Upstream message with type number 43 that reports whether the user clicked or dismissed an
 * in-app message, and which button was pressed when one applies. The nested enum maps the JSON
 * strings "clicked" and "dismissed".
 */
package co.brimevio.plus.inappmessaging.messages.upstream

import co.brimevio.plus.messaging.TypedUpstreamMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InAppActionMessage(@Json(name = "orig_msg_id") val originalMessageId: String,
                         @Json(name = "action") val action: ResponseAction,
                         @Json(name = "btn_id") val buttonId: Int? = null)
    : TypedUpstreamMessage<InAppActionMessage>(43, { InAppActionMessageJsonAdapter(it) }) {

    enum class ResponseAction {
        @Json(name="clicked")CLICKED,
        @Json(name="dismissed")DISMISSED
    }
}
