/*
 * Reads the push server's Sentry settings (message type 25) with a hand-written Moshi adapter that
 * keeps every field nullable. A field that is absent or sent as JSON null stays null. Unknown
 * names are skipped. The adapter can also write the same four fields back out.
 */
package co.brimevio.plus.sentry.messages.downstream

import co.brimevio.plus.utils.log.LogLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MessageDecoder

/**
 * The push server's Sentry settings; a field left out is null and keeps its earlier value. The
 * report interval is in days.
 */
class SentryConfigMessage(val enabled: Boolean?, val dsn: String?, val level: LogLevel?, val reportInterval: Long?) {

    class Parser : MessageDecoder<SentryConfigMessage>(TYPE, { Adapter() })

    class Adapter : JsonAdapter<SentryConfigMessage>() {
        private val options = JsonReader.Options.of("enabled", "dsn", "level", "report_interval")

        override fun fromJson(reader: JsonReader): SentryConfigMessage {
            var enabled: Boolean? = null
            var dsn: String? = null
            var level: LogLevel? = null
            var reportInterval: Long? = null
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                // A known name with a null value is consumed and leaves its field null, so
                // "level": null never reaches valueOf.
                if (index >= 0 && reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Any>()
                    continue
                }
                // selectName returns -1 for an unknown name without consuming it, so the else
                // branch skips the name and then its value.
                when (index) {
                    0 -> enabled = reader.nextBoolean()
                    1 -> dsn = reader.nextString()
                    // The level is matched by its uppercased name, so "warn" becomes WARN. A name
                    // outside LogLevel makes valueOf throw IllegalArgumentException.
                    2 -> level = LogLevel.valueOf(reader.nextString().uppercase())
                    3 -> reportInterval = reader.nextLong()
                    else -> { reader.skipName(); reader.skipValue() }
                }
            }
            reader.endObject()
            return SentryConfigMessage(enabled, dsn, level, reportInterval)
        }

        override fun toJson(writer: JsonWriter, value: SentryConfigMessage?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            writer.name("enabled").value(value.enabled)
            writer.name("dsn").value(value.dsn)
            writer.name("level").value(value.level?.name)
            writer.name("report_interval").value(value.reportInterval)
            writer.endObject()
        }
    }

    companion object {
        const val TYPE = 25
    }
}
