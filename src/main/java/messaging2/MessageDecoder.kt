/*
 * Decodes a raw downstream message into T by building a Moshi adapter from the provider on every
 * call and converting rawData with fromJsonValue.
 */
package messaging2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import brimevio.core.BrimevioMoshi

abstract class MessageDecoder<T: Any>(
    private val messageType: Int,
    private val adapterProvider: (Moshi) -> JsonAdapter<T>,
) {
    fun getMessageType() = messageType

    fun decode(
        brimevioMoshi: BrimevioMoshi,
        rawMessage: RawDownstreamMessage
    ): T? {
        val adapter = adapterProvider(brimevioMoshi.moshi)
        return adapter.fromJsonValue(rawMessage.rawData)
    }
}
