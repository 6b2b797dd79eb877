/*
 * Converts GeofenceMessage to and from JSON with Moshi. The constructor builds one delegate
 * adapter per value type and shares it between properties of that type. fromJson matches keys by
 * index, rejects explicit nulls for non-null properties and then checks that the required keys
 * were present. It then builds the message from the required values and overlays the optional ones
 * with copy. toJson writes every property under its JSON key in a fixed order.
 */
package co.brimevio.plus.datalytics.messages.downstream

import app.util.Duration
import co.brimevio.plus.utils.TimeAtMillis
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class GeofenceMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceMessage>() {
    /**
     * selectName returns the position of a key in this list, so this order fixes the indices 0 to
     * 12 used by the when branches in fromJson; reordering one without the other would put values
     * in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "id", "lat", "long", "radius", "expiration_date", "trigger", "trigger_on_init", "dwell_time", "responsiveness", "limit", "rate_limit", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * One adapter serves both lat and long. The primitive type is used because both properties are
     * non-null Doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "radius")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "expirationDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "trigger")

    /**
     * The boxed Boolean type is used so that a JSON null can become a null triggerOnInit.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "triggerOnInit")

    @field:TimeAtMillis
    private val nullableTimeAtMillisAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, Types.getFieldJsonQualifierAnnotations(GeofenceMessageJsonAdapter::class.java,
     "nullableTimeAtMillisAdapter"), "dwellTime")

    /**
     * This is kept apart from intAdapter because limit may be null, while trigger may not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    /**
     * Builds the parameterized type Map<String, Any> so that the message payload decodes as a
     * generic map.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "message")

    /**
     * A null local means the key has not been seen yet. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GeofenceMessage {
        var messageId: String? = null
        var id: String? = null
        var lat: Double? = null
        var long: Double? = null
        var radius: Float? = null
        var expirationDate: Date? = null
        var trigger: Int? = null
        var triggerOnInit: Boolean? = null
        var dwellTime: Duration? = null
        var responsiveness: Duration? = null
        var limit: Int? = null
        var rateLimit: Duration? = null
        var message: Map<String, Any>? = null
        // These flags tell an explicit JSON null apart from an absent key for the nullable
        // properties. For example, "dwell_time": null sets dwellTime to null with the flag true,
        // while a missing key leaves the flag false so the data class default is kept.
        var expirationDate_isSet = false
        var triggerOnInit_isSet = false
        var dwellTime_isSet = false
        var responsiveness_isSet = false
        var limit_isSet = false
        var rateLimit_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its value are both skipped, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // An explicit null is rejected as soon as it is read, and the message includes
                    // the reader path.
                    if (messageId == null) {
                        throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                2 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
                    }
                }
                3 -> {
                    long = doubleAdapter.fromJson(reader)
                    if (long == null) {
                        throw JsonDataException("Non-null value 'long' was null at ${reader.path}")
                    }
                }
                4 -> {
                    radius = floatAdapter.fromJson(reader)
                    if (radius == null) {
                        throw JsonDataException("Non-null value 'radius' was null at ${reader.path}")
                    }
                }
                5 -> {
                    // A null date is accepted here, so only the flag records that the key was
                    // present.
                    expirationDate = nullableDateAdapter.fromJson(reader)
                    expirationDate_isSet = true
                }
                6 -> {
                    // trigger has no flag. Null is rejected here, so a non-null local already
                    // means the key was seen.
                    trigger = intAdapter.fromJson(reader)
                    if (trigger == null) {
                        throw JsonDataException("Non-null value 'trigger' was null at ${reader.path}")
                    }
                }
                7 -> {
                    triggerOnInit = nullableBooleanAdapter.fromJson(reader)
                    triggerOnInit_isSet = true
                }
                8 -> {
                    dwellTime = nullableTimeAtMillisAdapter.fromJson(reader)
                    dwellTime_isSet = true
                }
                9 -> {
                    responsiveness = nullableTimeAtMillisAdapter.fromJson(reader)
                    responsiveness_isSet = true
                }
                10 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    limit_isSet = true
                }
                11 -> {
                    rateLimit = nullableTimeAtMillisAdapter.fromJson(reader)
                    rateLimit_isSet = true
                }
                12 -> {
                    message = mapOfStringAnyAdapter.fromJson(reader)
                    if (message == null) {
                        throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                    }
                }
            }
        }
        // Required keys are checked only after the whole object has been consumed, so a missing
        // one is reported with the path at the end of the object.
        reader.endObject()
        if (messageId == null) {
            throw JsonDataException("Required property 'messageId' missing at ${reader.path}")
        }
        if (id == null) {
            throw JsonDataException("Required property 'id' missing at ${reader.path}")
        }
        if (lat == null) {
            throw JsonDataException("Required property 'lat' missing at ${reader.path}")
        }
        if (long == null) {
            throw JsonDataException("Required property 'long' missing at ${reader.path}")
        }
        if (radius == null) {
            throw JsonDataException("Required property 'radius' missing at ${reader.path}")
        }
        if (message == null) {
            throw JsonDataException("Required property 'message' missing at ${reader.path}")
        }
        // Only the required arguments are passed, so Kotlin fills trigger with 1 and the other
        // optional properties with null.
        val result = GeofenceMessage(
                messageId = messageId,
                id = id,
                lat = lat,
                long = long,
                radius = radius,
                message = message
        )
        // The copy replaces a default only where the key was read. For example, {"trigger": 2}
        // without dwell_time gives trigger 2 and dwellTime null. Without trigger, the result keeps
        // 1.
        return result.copy(
                expirationDate = if (expirationDate_isSet) expirationDate else result.expirationDate,
                trigger = if (trigger != null) trigger else result.trigger,
                triggerOnInit = if (triggerOnInit_isSet) triggerOnInit else result.triggerOnInit,
                dwellTime = if (dwellTime_isSet) dwellTime else result.dwellTime,
                responsiveness = if (responsiveness_isSet) responsiveness else result.responsiveness,
                limit = if (limit_isSet) limit else result.limit,
                rateLimit = if (rateLimit_isSet) rateLimit else result.rateLimit
        )
    }

    override fun toJson(writer: JsonWriter, value: GeofenceMessage?) {
        // A null message is refused. Callers that need null must wrap this adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names that options reads, so a written message can be
        // decoded again by fromJson.
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value.long)
        writer.name("radius")
        floatAdapter.toJson(writer, value.radius)
        writer.name("expiration_date")
        // Nullable properties go through their nullable adapters, so a null is passed to the
        // writer rather than failing.
        nullableDateAdapter.toJson(writer, value.expirationDate)
        writer.name("trigger")
        intAdapter.toJson(writer, value.trigger)
        writer.name("trigger_on_init")
        nullableBooleanAdapter.toJson(writer, value.triggerOnInit)
        writer.name("dwell_time")
        nullableTimeAtMillisAdapter.toJson(writer, value.dwellTime)
        writer.name("responsiveness")
        nullableTimeAtMillisAdapter.toJson(writer, value.responsiveness)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("rate_limit")
        nullableTimeAtMillisAdapter.toJson(writer, value.rateLimit)
        writer.name("message")
        mapOfStringAnyAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * This label identifies the adapter in Moshi's diagnostics.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GeofenceMessage)"
}
