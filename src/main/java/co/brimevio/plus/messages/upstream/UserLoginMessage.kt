/*
 * Declares the login message payload, whose three JSON fields map to constructor parameters, and
 * passes 66 and an adapter factory to MixedMessage.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import messaging2.MixedMessage
import app.util.Duration

@JsonClass(generateAdapter = true)
data class UserLoginMessage(
    @Json(name = "login")
    val login: Boolean = false,
    @Json(name = "data")
    val loginData: String? = null,
    @Json(name = "login_time")
    val loginTime: Duration? = null
) : MixedMessage<UserLoginMessage>(66, AdapterFactory) {
    /**
     * Serves as the (Moshi) -> adapter function given to MixedMessage, returning a new
     * UserLoginMessageJsonAdapter on each call.
     */
    object AdapterFactory : (Moshi) -> JsonAdapter<UserLoginMessage> {
        override fun invoke(moshi: Moshi): JsonAdapter<UserLoginMessage> =
            UserLoginMessageJsonAdapter(moshi)
    }
}
