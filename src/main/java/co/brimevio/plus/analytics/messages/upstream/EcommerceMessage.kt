/*
 * Writes a purchase as one JSON object under upstream message type 81, with the message's own time
 * in milliseconds added after the purchase fields.
 */
package co.brimevio.plus.analytics.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A purchase tracked for analytics: its name, price, and the category and quantity when given. */
class EcommerceMessage(
        private val name: String,
        private val price: Double,
        private val category: String?,
        private val quantity: Long?
) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("name").value(name)
        writer.name("price").value(price)
        // Category and quantity are optional; when absent, the writer is handed null for them
        // rather than the call being skipped.
        writer.name("category").value(category)
        writer.name("quantity").value(quantity)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 81
    }
}
