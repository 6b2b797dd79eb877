package brimevio.core

import app.util.DurationAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.DateAdapter
import java.lang.reflect.Type

/**
 * The SDK's one Moshi instance. configure builds on the current instance, so adapters added
 * earlier stay; adapters obtained before a configure call keep the old instance.
 */
class BrimevioMoshi {
    var moshi: Moshi = Moshi.Builder().add(DurationAdapter).add(DateAdapter()).build()
        private set

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    fun configure(enhancer: (Moshi.Builder) -> Unit) {
        val builder = moshi.newBuilder()
        enhancer(builder)
        moshi = builder.build()
    }
}
