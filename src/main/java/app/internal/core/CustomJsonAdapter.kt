/*
 * A Moshi factory for three exact types when no qualifier annotation is given. EventBase is
 * decoded by its "type" field into a concrete event class. EventInfo is only written, through
 * StampedEvent.writeJson, and Parcel goes to Parcel.ParcelAdapter. For any other type it returns
 * null, so Moshi moves on to its other adapters.
 */
package app.internal.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventBase
import event.EventInfo
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.store.EventType
import ir.dorravo.store.StampedEvent
import parcel.Parcel
import java.lang.reflect.Type

/**
 * Adapters for the SDK's abstract types: events by their "type" field, stamped events and parcels.
 */
class CustomJsonAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Requests that carry qualifier annotations are left to other factories.
        if (annotations.isNotEmpty()) return null
        // The match is on the exact class, so a request for a subclass such as CustomEvent falls
        // to else; that is why EventAdapter can ask Moshi for the concrete class without coming
        // back here.
        return when (type) {
            EventBase::class.java -> EventAdapter(moshi)
            EventInfo::class.java -> StampedEventAdapter(moshi)
            Parcel::class.java -> Parcel.ParcelAdapter(moshi)
            else -> null
        }
    }

    private class EventAdapter(private val moshi: Moshi) : JsonAdapter<EventBase>() {
        private val eventTypeAdapter = moshi.adapter(EventType::class.java)

        override fun fromJson(reader: JsonReader): EventBase? {
            // The whole object is read into a map first, so "type" can be found wherever it sits
            // among the fields before the real class is chosen.
            val value = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("Event is not an object")
            // For example, a "type" that the EventType adapter reads as SESSION_START selects
            // SessionStartEvent; a missing or unlisted type reaches else and throws.
            val eventClass = when (eventTypeAdapter.fromJsonValue(value["type"])) {
                EventType.CUSTOM -> CustomEvent::class.java
                EventType.SESSION_START -> SessionStartEvent::class.java
                EventType.SESSION_STOP -> SessionStopEvent::class.java
                EventType.METRIX_MESSAGE -> SystemEvent::class.java
                else -> throw JsonDataException("Unknown event type ${value["type"]}")
            }
            return moshi.adapter<EventBase>(eventClass).fromJsonValue(value)
        }

        override fun toJson(writer: JsonWriter, value: EventBase?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            // The runtime class picks the adapter, so the subclass's own fields are written.
            moshi.adapter<EventBase>(value.javaClass).toJson(writer, value)
        }
    }

    private class StampedEventAdapter(private val moshi: Moshi) : JsonAdapter<EventInfo>() {
        override fun fromJson(reader: JsonReader): EventInfo? =
            throw UnsupportedOperationException("Stamped events are only written")

        override fun toJson(writer: JsonWriter, value: EventInfo?) {
            // Any value that is not a StampedEvent, null included, is written as JSON null.
            when (value) {
                is StampedEvent -> value.writeJson(moshi, writer)
                else -> writer.nullValue()
            }
        }
    }
}
