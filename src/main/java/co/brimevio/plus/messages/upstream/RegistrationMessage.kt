package co.brimevio.plus.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Asks the push server to register this install with the courier's token (type 10); cause names
 * what asked for a registration beyond the first.
 */
class RegistrationMessage @JvmOverloads constructor(
        private val token: String,
        private val courier: String,
        private val appVersion: String?,
        private val cause: String? = null
) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("token").value(token)
        writer.name("courier").value(courier)
        writer.name("app_version").value(appVersion)
        writer.name("cause").value(cause)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 10
    }
}
