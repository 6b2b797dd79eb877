/*
 * Alignment values for a Text block, read from its "dir" key as left, right or center.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json

enum class ViewDirection {
    @Json(name = "left") LEFT,
    @Json(name = "right") RIGHT,
    @Json(name = "center") CENTER
}
