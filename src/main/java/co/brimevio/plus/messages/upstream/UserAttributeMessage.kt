/*
 * Carries user profile attributes upstream as message type 65, each mapped to a short JSON key
 * such as "f_name" or "postal". Every field is nullable and defaults to null, so a sender can set
 * any subset and leave the rest unset; the adapter decides per field whether the defaults
 * constructor fills it in.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import messaging2.MixedMessage

/**
 * The constructor reference of the adapter is handed to MixedMessage as the adapter provider,
 * together with the type code 65.
 */
@JsonClass(generateAdapter = true)
data class UserAttributeMessage(
        @Json(name = "sms_opt")
        val smsOptedIn: Boolean? = null,
        @Json(name = "phone")
        val phoneNumber: String? = null,
        @Json(name = "email_opt")
        val emailOptedIn: Boolean? = null,
        @Json(name = "email")
        val email: String? = null,
        @Json(name = "birth")
        val birth: String? = null,
        @Json(name = "f_name")
        val firstName: String? = null,
        @Json(name = "l_name")
        val lastName: String? = null,
        @Json(name = "city")
        val city: String? = null,
        @Json(name = "region")
        val region: String? = null,
        @Json(name = "locality")
        val locality: String? = null,
        @Json(name = "postal")
        val postalCode: String? = null,
        @Json(name = "company")
        val company: String? = null,
        @Json(name = "lat")
        val lat: Double? = null,
        @Json(name = "lng")
        val lng: Double? = null,
        @Json(name = "gender")
        val gender: String? = null,
        @Json(name = "attrs")
        val attrs: Map<String, String>? = null
) : MixedMessage<UserAttributeMessage>(65, ::UserAttributeMessageJsonAdapter)
