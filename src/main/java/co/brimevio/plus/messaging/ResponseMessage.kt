/*
 * Models a reply that holds a status and an error text, where the status goes to and from JSON as
 * its integer code through a Moshi adapter.
 */
package co.brimevio.plus.messaging

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
class ResponseMessage(
        @Json(name = "status") val status: Status,
        @Json(name = "error") val error: String = ""
) {
    enum class Status(val value: Int) {
        SUCCESS(0),

        FAIL(1),

        /** Used when the received value matches no other status */
        NONE(-1);

        class Adapter {
            @ToJson fun toJson(responseStatus: Status): Int {
                return responseStatus.value
            }

            /**
             * Scans the constants in declaration order and returns the first whose code matches,
             * so an unknown code such as 7 yields NONE rather than an exception.
             */
            @FromJson fun fromJson(value: Int): Status {
                values().forEach {
                    if(it.value == value) {
                        return it
                    }
                }
                return NONE
            }
        }
    }

    class ResponseMessageFactory(messageType: Int): MessageAdapterFactory<ResponseMessage>(messageType, {
        ResponseMessageJsonAdapter(it)
    })
}
