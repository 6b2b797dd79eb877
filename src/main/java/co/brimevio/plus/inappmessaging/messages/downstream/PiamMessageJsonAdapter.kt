/*
 * Reads and writes PiamMessage JSON by matching its fourteen keys by hand. fromJson walks the
 * object once, storing each recognised value in a local and skipping unknown keys. Nullable
 * properties also get a Set flag, non-null ones are checked for an explicit null, and type must be
 * present. It then builds a PiamMessage from type alone so the constructor supplies the defaults,
 * and copies over only what the JSON provided. toJson emits every key in the same order as the
 * options list.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import inapp.messaging.internal.core.actions.PiamAction

import co.brimevio.plus.utils.Time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Date

class PiamMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PiamMessage>() {
    /**
     * selectName answers with an index into this list, so each when branch in fromJson is tied to
     * a key by position, and inserting a key shifts every later branch.
     */
    val options = JsonReader.Options.of("message_id", "type",
            "title", "content", "height", "image_url", "html", "condition", "buttons", "action",
            "bg", "im_count", "last_time", "time")

    /**
     * Every adapter is looked up eagerly here, so the Moshi passed to the constructor must be able
     * to supply adapters for PiamAction, DisplayCondition, Date, Time and the rest, or building
     * this adapter fails.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "messageId")

    val piamTypeAdapter = moshi.adapter<PiamType>(PiamType::class.java, emptySet(), "type")

    val nullableTextAdapter = moshi.adapter<Text?>(Text::class.java, emptySet(), "title")

    val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "height")

    /**
     * Reused for the image_url, html and bg keys.
     */
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    val displayConditionAdapter = moshi.adapter<DisplayCondition>(DisplayCondition::class.java, emptySet(), "displayCondition")

    /**
     * Types.newParameterizedType builds the List<PiamButton> type so Moshi returns a list adapter
     * with PiamButton as the element type.
     */
    val listOfPiamButtonAdapter = moshi.adapter<List<PiamButton>>(Types.newParameterizedType(List::class.java, PiamButton::class.java), emptySet(), "buttons")

    val actionAdapter = moshi.adapter<PiamAction>(PiamAction::class.java, emptySet(), "action")

    /**
     * javaPrimitiveType requests the adapter for plain int, matching the non-null impressionCount.
     */
    val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "impressionCount")

    val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "lastDisplayTime")

    val nullableTimeAdapter = moshi.adapter<Time?>(Time::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): PiamMessage {
        reader.beginObject()

        var messageId: String? = null
        var type: PiamType? = null
        var title: Text? = null
        // The Set flags tell an absent key apart from one sent as null. Every nullable property of
        // PiamMessage defaults to null, so both cases currently give null, and the flags only
        // matter if such a default changes.
        var titleSet = false
        var content: Text? = null
        var contentSet = false
        var height: Int? = null
        var heightSet = false
        var imageUrl: String? = null
        var imageUrlSet = false
        var html: String? = null
        var htmlSet = false
        var displayCondition: DisplayCondition? = null
        var buttons: List<PiamButton>? = null
        var action: PiamAction? = null
        var background: String? = null
        var backgroundSet = false
        var impressionCount: Int? = null
        var lastDisplayTime: Date? = null
        var lastDisplayTimeSet = false
        var time: Time? = null
        var timeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, so payloads with extra fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null message_id is an error, but a missing one later falls back
                    // to the constructor default.
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw JsonDataException("Non-null value 'messageId' was null at " + reader.path)
                    }
                }
                1 -> {
                    type = piamTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonDataException("Non-null value 'type' was null at " + reader.path)
                    }
                }
                2 -> {
                    title = nullableTextAdapter.fromJson(reader)
                    titleSet = true
                }
                3 -> {
                    content = nullableTextAdapter.fromJson(reader)
                    contentSet = true
                }
                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    heightSet = true
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                6 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    htmlSet = true
                }
                7 -> {
                    displayCondition = displayConditionAdapter.fromJson(reader)
                    if (displayCondition == null) {
                        throw JsonDataException("Non-null value 'displayCondition' was null at " + reader.path)
                    }
                }
                8 -> {
                    buttons = listOfPiamButtonAdapter.fromJson(reader)
                    if (buttons == null) {
                        throw JsonDataException("Non-null value 'buttons' was null at " + reader.path)
                    }
                }
                9 -> {
                    action = actionAdapter.fromJson(reader)
                    if (action == null) {
                        throw JsonDataException("Non-null value 'action' was null at " + reader.path)
                    }
                }
                10 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    backgroundSet = true
                }
                11 -> {
                    impressionCount = intAdapter.fromJson(reader)
                    if (impressionCount == null) {
                        throw JsonDataException("Non-null value 'impressionCount' was null at " + reader.path)
                    }
                }
                12 -> {
                    lastDisplayTime = nullableDateAdapter.fromJson(reader)
                    lastDisplayTimeSet = true
                }
                13 -> {
                    time = nullableTimeAdapter.fromJson(reader)
                    timeSet = true
                }
            }
        }
        reader.endObject()
        // type has no constructor default, so its absence can only be checked after the whole
        // object is read. A type sent explicitly as null was already rejected inside the loop.
        if (type == null) {
            throw JsonDataException("Required property 'type' missing at " + reader.path)
        }

        // Build with defaults first, then override only the properties present in the JSON
        val result = PiamMessage(
                type = type
        )

        // Worked case: {"type": T, "im_count": 3} leaves messageId as "testMessage", buttons
        // empty, action as the shared dismissAction and impressionCount as 3, while every nullable
        // field stays null.
        return result.copy(
                messageId = messageId ?: result.messageId,
                title = if (titleSet) title else result.title,
                content = if (contentSet) content else result.content,
                height = if (heightSet) height else result.height,
                imageUrl = if (imageUrlSet) imageUrl else result.imageUrl,
                html = if (htmlSet) html else result.html,
                displayCondition = displayCondition ?: result.displayCondition,
                buttons = buttons ?: result.buttons,
                action = action ?: result.action,
                background = if (backgroundSet) background else result.background,
                impressionCount = impressionCount ?: result.impressionCount,
                lastDisplayTime = if (lastDisplayTimeSet) lastDisplayTime else result.lastDisplayTime,
                time = if (timeSet) time else result.time
        )
    }

    override fun toJson(writer: JsonWriter, value: PiamMessage?) {
        // A null message is refused rather than written as JSON null. Nullable properties go
        // through their adapters, so how a null field appears depends on those adapters and on the
        // writer.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writing every key, including im_count, last_time and time, lets a parsed message be
        // written out with its counters and timestamps and read back by fromJson.
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("type")
        piamTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableTextAdapter.toJson(writer, value.title)
        writer.name("content")
        nullableTextAdapter.toJson(writer, value.content)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value.html)
        writer.name("condition")
        displayConditionAdapter.toJson(writer, value.displayCondition)
        writer.name("buttons")
        listOfPiamButtonAdapter.toJson(writer, value.buttons)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("bg")
        nullableStringAdapter.toJson(writer, value.background)
        writer.name("im_count")
        intAdapter.toJson(writer, value.impressionCount)
        writer.name("last_time")
        nullableDateAdapter.toJson(writer, value.lastDisplayTime)
        writer.name("time")
        nullableTimeAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PiamMessage)"
}
