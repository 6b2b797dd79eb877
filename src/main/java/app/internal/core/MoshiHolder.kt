package app.internal.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.DateAdapter
import manifest.utils.TimeUnitAdapterFactory
import java.lang.reflect.Type

internal class MoshiHolder(moshi: Moshi) {

    private var moshi = moshi

    constructor() : this(
        Moshi.Builder()
            .a(CustomJsonAdapter())
            .a(TimeUnitAdapterFactory)
            .b(DateAdapter())
            .build()
    )

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapterForType(type: Type): JsonAdapter<T> = moshi.adapter(type)

    /**
     * Builds on the current Moshi, so earlier adapters stay and the enhancer's additions are
     * layered on; adapters obtained before this call keep the old instance.
     */
    fun configure(enhancer: (Moshi.Builder) -> Unit) {
        val newRegistry = moshi.newBuilder()
        enhancer(newRegistry)
        moshi = newRegistry.build()
    }

    fun getMoshi() = moshi
}
