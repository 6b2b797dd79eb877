package messaging2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import core.backgroundScheduler
import logging.DefaultLogger
import sa.a_2
import sa.n_2

abstract class MixedMessage<T : Any>(
    messageType: Int, @Transient
    private val adapterProvider: (Moshi) -> JsonAdapter<T>,
    @Transient private val mixins: List<MessageMixin>? = null
) : PreparableMessage(messageType) {

    @Transient
    var mixinData: MutableMap<String, Any?>? = null
        private set

    private fun loadMixins(): a_2 {
        // With no mixins, mixinData stays null and nothing is merged into the body.
        if (mixins == null) return a_2.f()
        mixinData = mutableMapOf()
        return mixins.map { mixin ->
            try {
                mixin.getMixinData()
                    .D(backgroundScheduler())
                    .H()
                    .v { e ->
                        DefaultLogger.errorThrowableOnly("Messaging", e)
                    }
                    .X {
                        emptyMap()
                    }
            } catch (e: Exception) {
                // getMixinData may throw ComponentNotAvailableException. It is logged and replaced
                // by an empty map so one mixin cannot fail preparation.
                DefaultLogger.errorThrowableOnly("Messaging", e)
                n_2.Q(emptyMap<String, Any?>())
            }
        }.let {
            n_2.S(it)
        }.T(
            backgroundScheduler()
        ).w {
            mixinData?.putAll(it)
        }.P()
    }

    override fun onPrepare2(): a_2? {
        return loadMixins()
    }

    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        val adapter = adapterProvider(moshi)
        val bodyMap = adapter.toJsonValue(
            this as T
        ) as MutableMap<String, Any?>
        val anyAdapter = moshi.adapter(Any::class.java)
        // Mixin keys are merged after the body, overriding fields of the same name. The adapter
        // must produce a JSON object for the map cast to hold.
        mixinData?.let {
            bodyMap.putAll(it)
        }
        anyAdapter.toJson(writer, bodyMap)
    }

}
