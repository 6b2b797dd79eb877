package co.brimevio.plus.messaging

import android.content.Context
import app.util.millis
import brimevio.core.BrimevioMoshi
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.JsonWriter
import messaging2.ObjectUpstreamMessage
import messaging2.StoreEvent
import messaging2.StoredUpstreamMessage
import okio.Buffer

/**
 * The upstream messages not yet sent, in order, kept in the "brimevio_messages" preferences so
 * that they outlive the process: each store event writes its message (or removes a deleted one)
 * at once. After a restart every message waits again, as an ObjectUpstreamMessage with its body
 * as it was written. Parcels in flight, with their messages, are kept in memory only. Only the
 * cpu thread changes it.
 */
class MessageStore(private val moshi: BrimevioMoshi, context: Context) {
    val storedMessages = LinkedHashMap<String, StoredUpstreamMessage>()
    val deletedMessageIds: MutableCollection<String> = mutableSetOf()
    val storeEvents: PublishRelay<StoreEvent> = PublishRelay.create()
    val typeCounts = mutableMapOf<Int, Int>()
    val inFlight = mutableMapOf<String, List<StoredUpstreamMessage>>()
    private val preferences = context.getSharedPreferences("brimevio_messages", Context.MODE_PRIVATE)
    private val anyAdapter = moshi.adapter<Any>(Any::class.java)

    init {
        preferences.all.entries.mapNotNull { restore(it.key, it.value as String) }.sortedBy { it.message.time.toMillis() }
                .forEach { save(it, true) }
        storeEvents.subscribe { event ->
            when (event) {
                is StoreEvent.Stored -> preferences.edit()
                        .putString(event.storedMessage.messageId, write(event.storedMessage)).commit()
                is StoreEvent.Deleted -> if (preferences.edit().remove(event.messageId).commit()) {
                    deletedMessageIds.remove(event.messageId)
                }
            }
        }
    }

    val pending get() = storedMessages.values.filter { it.messageState == UpstreamMessageState.PENDING }

    fun save(message: StoredUpstreamMessage, insertIfNotExist: Boolean) {
        if (message.messageId !in storedMessages) {
            if (!insertIfNotExist) return
            storedMessages[message.messageId] = message
            typeCounts[message.message.messageType] = (typeCounts[message.message.messageType] ?: 0) + 1
        }
        storeEvents.accept(StoreEvent.Stored(message))
    }

    private fun write(stored: StoredUpstreamMessage): String {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        writer.beginObject()
        writer.name("type").value(stored.message.messageType)
        writer.name("time").value(stored.message.time.toMillis())
        writer.name("message")
        stored.message.writeTo(moshi.moshi, writer)
        writer.name("priority").value(stored.sendPriority.name)
        writer.name("requires_registration").value(stored.requiresRegistration)
        writer.name("size").value(stored.messageSize)
        writer.name("parcel_group_key").value(stored.parcelGroupKey)
        writer.name("http_parcel_group_key").value(stored.httpParcelGroupKey)
        writer.name("expire_after").value(stored.expireAfter?.toMillis())
        writer.name("send_attempts")
        moshi.adapter<Any>(Map::class.java).toJson(writer, stored.sendAttempts)
        writer.endObject()
        return buffer.readUtf8()
    }

    private fun restore(id: String, json: String): StoredUpstreamMessage? {
        val value = wholeNumbers(anyAdapter.fromJson(json)) as? Map<*, *> ?: return null
        val message = ObjectUpstreamMessage((value["type"] as Long).toInt(), id,
                millis(value["time"] as Long), value["message"])
        return StoredUpstreamMessage(this, id, message, SendPriority.valueOf(value["priority"] as String),
                value["requires_registration"] as Boolean, (value["size"] as Long).toInt(), value["parcel_group_key"] as String?,
                (value["expire_after"] as Long?)?.let { millis(it) }, UpstreamMessageState.PENDING,
                (value["send_attempts"] as Map<*, *>).entries.associate { it.key as String to (it.value as Long).toInt() },
                value["http_parcel_group_key"] as String?, UpstreamMessageState.PENDING)
    }

    /** JSON numbers come back as doubles; whole ones are read as longs, so times and counts are
     * written as whole numbers again. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }
}
