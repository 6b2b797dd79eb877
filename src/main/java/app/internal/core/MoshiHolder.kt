/*
 * Wraps a replaceable Moshi instance. The no-argument constructor adds the custom adapters before
 * KotlinJsonAdapterFactory, so they are consulted before reflection. configure rebuilds from the
 * current instance, so adapters fetched earlier keep the old configuration.
 */
package app.internal.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.internal.DateAdapter
import manifest.utils.TimeUnitAdapterFactory
import java.lang.reflect.Type

class MoshiHolder(moshi: Moshi) {

    private var moshi = moshi

    constructor() : this(
        Moshi.Builder()
            .add(CustomJsonAdapter())
            .add(TimeUnitAdapterFactory)
            .add(DateAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    )

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapterForType(type: Type): JsonAdapter<T> = moshi.adapter(type)

    fun configure(enhancer: (Moshi.Builder) -> Unit) {
        val newRegistry = moshi.newBuilder()
        enhancer(newRegistry)
        moshi = newRegistry.build()
    }

    fun getMoshi() = moshi
}
