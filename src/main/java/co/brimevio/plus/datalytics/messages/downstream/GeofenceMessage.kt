/*
 * Describes a geofence message read from JSON through a generated Moshi adapter. Only messageId,
 * id, lat, long, radius and message are required. The other properties fall back to these
 * defaults: trigger 1, everything else null.
 */
package co.brimevio.plus.datalytics.messages.downstream

import messaging2.MessageDecoder
import app.util.Duration
import co.brimevio.plus.utils.TimeAtMillis
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * This message is used to configure geofences
 */
@JsonClass(generateAdapter = true)
data class GeofenceMessage(
        @Json(name = "message_id") val messageId: String,
        @Json(name = "id") val id: String,
        @Json(name = "lat") val lat: Double,
        @Json(name = "long") val long: Double,
        @Json(name = "radius") val radius: Float,
        @Json(name = "expiration_date") val expirationDate: Date? = null,
        @Json(name = "trigger") val trigger: Int = 1,
        @Json(name = "trigger_on_init") val triggerOnInit: Boolean? = null,
        @Json(name = "dwell_time") @TimeAtMillis val dwellTime: Duration? = null,
        @Json(name = "responsiveness") @TimeAtMillis val responsiveness: Duration? = null,
        @Json(name = "limit") val limit: Int? = null,
        @Json(name = "rate_limit") @TimeAtMillis val rateLimit: Duration? = null,
        @Json(name = "message") val message: Map<String, Any>
) {
    /**
     * The companion is itself a MessageDecoder, built from 71 and the adapter's constructor
     * reference, so the GeofenceMessage type can be passed wherever a decoder is expected.
     */
    companion object : MessageDecoder<GeofenceMessage>(
            71,
            ::GeofenceMessageJsonAdapter
    )
}
