/*
 * Serializes a message as its own JSON fields plus extra fields gathered from mixins. onPrepare
 * must complete before writeTo for the mixin data to be included. It runs every mixin on the io
 * thread, merges their maps into mixinData, and logs any failing mixin and replaces its result
 * with an empty map. writeTo converts the message to a map with its adapter, overlays the mixin
 * entries, and writes one JSON object.
 */
package messaging2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import co.brimevio.plus.internal.TaskRunner.ioThread
import logging.DefaultLogger
import io.reactivex.Completable
import io.reactivex.Observable

abstract class MixedMessage<T : Any>(
    messageType: Int, @Transient
    private val adapterProvider: (Moshi) -> JsonAdapter<T>,
    @Transient private val mixins: List<MessageMixin>? = null
) : PreparableMessage(messageType) {

    @Transient
    var mixinData: MutableMap<String, Any?>? = null
        private set

    private fun loadMixins(): Completable {
        // With no mixins, mixinData stays null and writeTo adds nothing to the body.
        if (mixins == null) return Completable.complete()
        mixinData = mutableMapOf()
        return mixins.map { mixin ->
            try {
                mixin.getMixinData()
                    .subscribeOn(ioThread())
                    .toObservable()
                    .doOnError { e ->
                        DefaultLogger.errorThrowableOnly("Messaging", e)
                    }
                    .onErrorReturn {
                        emptyMap()
                    }
            } catch (e: Exception) {
                DefaultLogger.errorThrowableOnly("Messaging", e)
                Observable.just(emptyMap<String, Any?>())
            }
        }.let {
            Observable.merge(it)
        }.subscribeOn(
            ioThread()
        ).doOnNext {
            // Maps arrive in completion order, so when mixins share a key, whichever map arrives
            // last wins; in writeTo, mixin keys also override body fields.
            mixinData?.putAll(it)
        }.ignoreElements()
    }

    override fun onPrepare(): Completable {
        return loadMixins()
    }

    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        val adapter = adapterProvider(moshi)
        val bodyMap = adapter.toJsonValue(
            this as T
        ) as MutableMap<String, Any?>
        val anyAdapter = moshi.adapter(Any::class.java)
        mixinData?.let {
            bodyMap.putAll(it)
        }
        anyAdapter.toJson(writer, bodyMap)
    }

}
