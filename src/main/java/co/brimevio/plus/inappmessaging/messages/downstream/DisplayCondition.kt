package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The conditions in which a message can be displayed
 *
 * @property event The name of the event the user must trigger to display the message
 * @property startTime The time from which the message is allowed to be shown
 * @property endTime The time from which the message is not allowed to be shown
 * @property count How often the message can be shown
 * @property timeGap Minimum gap between consecutive shows of the message
 */
@JsonClass(generateAdapter = true)
data class DisplayCondition(
        @Json(name = "event") val event: String? = null,
        @Json(name = "start_time") val startTime: Date? = null,
        @Json(name = "end_time") val endTime: Date? = null,
        @Json(name = "count") val count: Int? = null,
        @Json(name = "time_gap") val timeGap: Int = 0
)
