/*
 * Converts a UrlAction to and from a JSON object whose only known key is "url". Reading walks the
 * object's keys, keeps the "url" value and skips every other key. Writing emits the same single
 * key, so a written object reads back to an equal url. A missing or null "url" yields a UrlAction
 * whose url is null.
 */
package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class UrlActionJsonAdapter(moshi: Moshi) : JsonAdapter<UrlAction>() {
    companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("url")
    }

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): UrlAction? {
        reader.beginObject()

        var url: String? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in OPTIONS, or -1 for an unknown key; both the name
            // and its value must be skipped so the reader stays aligned on the next key.
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "url" appears twice, the later value wins.
                0 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UrlAction(url)
    }

    override fun toJson(writer: JsonWriter, value: UrlAction?) {
        // A null value throws here, so callers needing null support must wrap this adapter.
        val actionData = Objects.requireNonNull(
            value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, actionData!!.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UrlAction)"
    }
}
