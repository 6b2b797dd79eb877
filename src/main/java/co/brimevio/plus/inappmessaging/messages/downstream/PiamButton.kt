package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import inapp.messaging.internal.core.actions.PiamAction

/**
 * A data class for in app message button
 * @param text text of the button
 * @param action the action which will be executed
 * @param backgroundColor background color of the button
 * @param textColor color of the text
 * @param textSize font size of the text
 * @param textDirection text direction
 */
@JsonClass(generateAdapter = true)
data class PiamButton(
        @Json(name = "action")
        val action: PiamAction = PiamMessage.dismissAction,
        @Json(name = "text")
        val text: String?,
        @Json(name = "color")
        val textColor: String?,
        @Json(name = "bg")
        val backgroundColor: String?,
        @Json(name = "dir")
        var textDirection: ViewDirection? = ViewDirection.CENTER,
        @Json(name = "size")
        val textSize: Int? = null
)
