package co.brimevio.plus.datalytics.messages.upstream

import co.brimevio.plus.datalytics.Collectable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MixedMessage

/** What a collection run of [collectable] gathered: its mixins' data and the time of the run. */
class CollectedDataMessage(collectable: Collectable) :
        MixedMessage<CollectedDataMessage>(collectable.messageType, { Adapter }, collectable.mixins()) {

    private object Adapter : JsonAdapter<CollectedDataMessage>() {
        override fun fromJson(reader: JsonReader): CollectedDataMessage = throw UnsupportedOperationException()

        override fun toJson(writer: JsonWriter, value: CollectedDataMessage?) {
            writer.beginObject().name("time").value(value!!.time.toMillis()).endObject()
        }
    }
}
