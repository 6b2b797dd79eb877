package co.brimevio.plus.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The answer to a hidden-app check (type 14): whether the app has no visible launcher entry. */
class CheckHiddenAppUpstreamMessage(private val hidden: Boolean) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("hidden").value(hidden)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 14
    }
}
