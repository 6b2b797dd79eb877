/*
 * Lists the in-app message layouts a downstream payload can name, each bound to its JSON string
 * such as "top" or "full_html".
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json

enum class PiamType {
    @Json(name = "top") TOP_BANNER,
    @Json(name = "bottom") BOTTOM_BANNER,
    @Json(name = "center") CENTER_MODAL,
    @Json(name = "full") FULL_SCREEN_MODAL,
    @Json(name = "full_html") FULL_SCREEN_HTML
}
