/*
 * Converts Text to and from JSON, reading each known key through a Moshi adapter for its type that
 * is built once in the constructor. fromJson records, for each field, whether its key appeared, so
 * an explicit JSON null is kept while an absent key falls back to the value a fresh Text() holds.
 * Unknown keys are skipped rather than rejected. toJson emits the keys in the same order as the
 * options list.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {
    /**
     * The order matters: selectName returns the position of the matched key in this list, and
     * fromJson's branches 0 to 4 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "size", "color", "dir",
            "bg_color")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for size reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "size")

    private val nullableViewDirectionAdapter: JsonAdapter<ViewDirection?> =
            moshi.adapter(ViewDirection::class.java, emptySet(), "direction")

    override fun fromJson(reader: JsonReader): Text {
        reader.beginObject()

        var text: String? = null
        var size: Int? = null
        var color: String? = null
        var direction: ViewDirection? = null
        var backgroundColor: String? = null
        // The IsSet flags separate a key sent as null from a key not sent at all: {"dir":null}
        // leaves direction null, while {} yields LEFT.
        var textIsSet = false
        var sizeIsSet = false
        var colorIsSet = false
        var directionIsSet = false
        var backgroundColorIsSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textIsSet = true
                }
                1 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    sizeIsSet = true
                }
                2 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    colorIsSet = true
                }
                3 -> {
                    direction = nullableViewDirectionAdapter.fromJson(reader)
                    directionIsSet = true
                }
                4 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    backgroundColorIsSet = true
                }
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each Text() is built only to read one default; with the current defaults an absent key
        // gives null for every field except direction, which becomes LEFT.
        return Text(
                text = if (textIsSet) text else Text().text,
                size = if (sizeIsSet) size else Text().size,
                color = if (colorIsSet) color else Text().color,
                direction = if (directionIsSet) direction else Text().direction,
                backgroundColor = if (backgroundColorIsSet) backgroundColor else Text().backgroundColor
                )
    }

    override fun toJson(writer: JsonWriter, value: Text?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out as text, size, color, dir, bg_color, the same JSON names the data class
        // declares.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("size")
        nullableIntAdapter.toJson(writer, value.size)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)

        writer.name("dir")
        nullableViewDirectionAdapter.toJson(writer, value.direction)

        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Text)"
}
