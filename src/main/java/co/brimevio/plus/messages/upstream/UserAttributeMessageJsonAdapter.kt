/*
 * Converts UserAttributeMessage to and from JSON with Moshi. fromJson reads the object in one
 * pass. It sends each key, by its index in options, to one of five shared value adapters and
 * clears one bit in mask0 for each field it reads. After the loop the mask picks either the plain
 * constructor or Kotlin's defaults constructor, which is cached in constructorRef. The time
 * property is set on the new instance afterwards on both paths, because it is not a constructor
 * parameter. toJson writes the sixteen fields and then time, in a fixed order, using the same
 * adapters.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.util.Duration
import java.lang.reflect.Constructor

class UserAttributeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserAttributeMessage>() {
    /**
     * fromJson branches on the indices that selectName returns, so the branches and the mask bits
     * depend on this order. Index n up to 15 maps to bit n, and index 16 (time) has no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sms_opt",
            "phone",
            "email_opt",
            "email",
            "birth",
            "f_name",
            "l_name",
            "city",
            "region",
            "locality",
            "postal",
            "company",
            "lat",
            "lng",
            "gender",
            "attrs",
            "time")

    /**
     * A boxed Boolean lets a JSON null be read as null. The same adapter is reused for email_opt.
     */
    private val smsOptedInAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "smsOptedIn")

    /**
     * Shared by every String field: phone, email, birth, both names, city, region, locality,
     * postal, company and gender.
     */
    private val phoneNumberAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Boxed Double adapter, reused for lng.
     */
    private val latAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * Built with Types.newParameterizedType because Map::class.java alone would drop the String
     * key and value type arguments.
     */
    private val attrsAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "attrs")

    private val timeAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "time")

    /**
     * Looked up by reflection on the first fromJson call in which some field is missing, then
     * reused. Concurrent first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserAttributeMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserAttributeMessage)"
    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A missing
     * time key leaves the property at the value the new instance already holds.
     */
    override fun fromJson(reader: JsonReader): UserAttributeMessage {
        var smsOptedIn: Boolean? = null
        var phoneNumber: String? = null
        var emailOptedIn: Boolean? = null
        var email: String? = null
        var birth: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var city: String? = null
        var region: String? = null
        var locality: String? = null
        var postalCode: String? = null
        var company: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var gender: String? = null
        var attrs: Map<String, String>? = null
        var time: Duration? = null
        // Bit n set means parameter n was not read, so -1 starts with all sixteen missing. A key
        // clears its bit even when its value is null. An explicit null and an absent key therefore
        // both give a null field, but they leave different masks.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and stored as null, unlike the time key.
                    smsOptedIn = smsOptedInAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    phoneNumber = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    emailOptedIn = smsOptedInAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    email = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    birth = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    firstName = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    lastName = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    city = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    region = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    locality = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    postalCode = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    company = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    lat = latAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    lng = latAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    gender = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    attrs = attrsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    // When the time key is present it must be non-null. It touches no mask bit
                    // because it is applied after construction.
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x10000 has all sixteen low bits clear, which happens only when every constructor key
        // appeared. Example: an object with only phone leaves mask0 = -1 and ~0x2 = -3, so the
        // else branch runs.
        if (mask0 == -0x10000) {
            val result = UserAttributeMessage(smsOptedIn = smsOptedIn,
                    phoneNumber = phoneNumber,
                    emailOptedIn = emailOptedIn,
                    email = email,
                    birth = birth,
                    firstName = firstName,
                    lastName = lastName,
                    city = city,
                    region = region,
                    locality = locality,
                    postalCode = postalCode,
                    company = company,
                    lat = lat,
                    lng = lng,
                    gender = gender,
                    attrs = attrs)
            // The instance keeps its own time unless the JSON supplied one.
            result.time = time ?: result.time
            return result
        } else {
            // The parameter list mirrors the sixteen constructor fields in order, using boxed
            // types for nullable primitives. The Int mask and the marker type follow, and together
            // they identify Kotlin's defaults constructor. If this list no longer matches the data
            // class, the lookup throws NoSuchMethodException at runtime.
            val constructor = constructorRef ?: UserAttributeMessage::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaObjectType, kotlin.String::class.java,
                    kotlin.Boolean::class.javaObjectType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Double::class.javaObjectType, kotlin.Double::class.javaObjectType, kotlin.String::class.java,
                    Map::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For each bit still set in mask0, the defaults constructor ignores the value passed
            // and uses the declared default, which is null for every field here. The final null
            // fills the marker parameter.
            val result = constructor.newInstance(smsOptedIn,
                    phoneNumber,
                    emailOptedIn,
                    email,
                    birth,
                    firstName,
                    lastName,
                    city,
                    region,
                    locality,
                    postalCode,
                    company,
                    lat,
                    lng,
                    gender,
                    attrs,
                    mask0,
                    null)
            result.time = time ?: result.time
            return result
        }
    }

    /**
     * Writes all sixteen keys plus time on every call, including null fields. Whether keys with
     * null values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserAttributeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sms_opt")
        smsOptedInAdapter.toJson(writer, value_.smsOptedIn)
        writer.name("phone")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email_opt")
        smsOptedInAdapter.toJson(writer, value_.emailOptedIn)
        writer.name("email")
        phoneNumberAdapter.toJson(writer, value_.email)
        writer.name("birth")
        phoneNumberAdapter.toJson(writer, value_.birth)
        writer.name("f_name")
        phoneNumberAdapter.toJson(writer, value_.firstName)
        writer.name("l_name")
        phoneNumberAdapter.toJson(writer, value_.lastName)
        writer.name("city")
        phoneNumberAdapter.toJson(writer, value_.city)
        writer.name("region")
        phoneNumberAdapter.toJson(writer, value_.region)
        writer.name("locality")
        phoneNumberAdapter.toJson(writer, value_.locality)
        writer.name("postal")
        phoneNumberAdapter.toJson(writer, value_.postalCode)
        writer.name("company")
        phoneNumberAdapter.toJson(writer, value_.company)
        writer.name("lat")
        latAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        latAdapter.toJson(writer, value_.lng)
        writer.name("gender")
        phoneNumberAdapter.toJson(writer, value_.gender)
        writer.name("attrs")
        attrsAdapter.toJson(writer, value_.attrs)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
