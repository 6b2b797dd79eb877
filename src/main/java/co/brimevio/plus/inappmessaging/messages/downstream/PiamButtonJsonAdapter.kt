/*
 * Converts a button object between JSON and PiamButton using the keys action, text, color, bg, dir
 * and size. fromJson keeps each recognised value in a local and skips unknown keys. It then builds
 * a PiamButton so the constructor supplies its defaults, and copies in action, direction and size
 * only where the JSON supplied them. toJson writes all six keys in a fixed order, using delegate
 * adapters that are fetched once from Moshi at construction.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import inapp.messaging.internal.core.actions.PiamAction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PiamButtonJsonAdapter(moshi: Moshi) : JsonAdapter<PiamButton>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must keep the
     * same order as these names.
     */
    val options = JsonReader.Options.of("action", "text", "color", "bg", "dir", "size")

    val actionAdapter = moshi.adapter<PiamAction>(PiamAction::class.java, emptySet(),
            "action")

    /**
     * One adapter serves the text, color and bg keys.
     */
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "text")

    val nullableViewDirectionAdapter = moshi.adapter<ViewDirection?>(ViewDirection::class.java,
            emptySet(), "textDirection")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null size can be read as null.
     */
    val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "textSize")

    override fun fromJson(reader: JsonReader): PiamButton {
        reader.beginObject()

        var action: PiamAction? = null
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        var textDirection: ViewDirection? = null
        // The Set flags record that dir or size appeared at all, so an explicit JSON null replaces
        // the constructor default instead of being treated as an absent key.
        var textDirectionSet = false
        var textSize: Int? = null
        var textSizeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    // A present but null action is rejected, while an absent action leaves the
                    // local null and falls back to the default below.
                    if (action == null) {
                        throw JsonDataException("Non-null value 'action' was null at " + reader.path)
                    }
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    textDirection = nullableViewDirectionAdapter.fromJson(reader)
                    textDirectionSet = true
                }
                5 -> {
                    textSize = nullableIntAdapter.fromJson(reader)
                    textSizeSet = true
                }
            }
        }
        reader.endObject()

        // Build with defaults first, then override only the properties present in the JSON
        val result = PiamButton(
                text = text,
                textColor = textColor,
                backgroundColor = backgroundColor
        )
        // text, color and bg went straight into the constructor, so when their keys are absent
        // they come out null rather than taking a default. For example, {"dir": null} without size
        // gives textDirection null and keeps the constructor's textSize.
        return result.copy(
                action = action ?: result.action,
                textDirection = if (textDirectionSet) textDirection else result.textDirection,
                textSize = if (textSizeSet) textSize else result.textSize
        )
    }

    override fun toJson(writer: JsonWriter, value: PiamButton?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("bg")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("dir")
        nullableViewDirectionAdapter.toJson(writer, value.textDirection)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value.textSize)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PiamButton)"
}
