/*
 * Holds a downstream message's id, type and undecoded data; toString leaves the data out.
 */
package messaging2

open class RawDownstreamMessage(
        val messageId: String,
        val type: Int,
        val rawData: Any
) {
    override fun toString(): String {
        return "RawDownstreamMessage[Id=$messageId Type=$type]"
    }
}
