/*
 * Gives typed, persisted values backed by the "metrix_store" preferences. Each method returns a
 * delegate, list or map bound to one key.
 */
package ir.dorravo.internal

import android.content.Context
import app.internal.core.MoshiHolder
import app.internal.core.RegistryList
import app.internal.core.StringMap
import app.util.ValueDelegate
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.utils.BrimevioStorage
import com.squareup.moshi.JsonAdapter

/**
 * The SDK's persisted values, in the "metrix_store" preferences, written through BrimevioStorage
 * with the SDK's own Moshi adapters.
 */
class MetrixStorage(moshi: MoshiHolder, context: Context) {

    /**
     * The factory passes every type and annotation set to the holder's Moshi, so stored values use
     * the adapters registered there. getMoshi is called on each adapter lookup.
     */
    private val storage = BrimevioStorage(
        BrimevioMoshi().apply {
            configure { builder ->
                builder.add(JsonAdapter.Factory { type, annotations, _ ->
                    moshi.getMoshi().adapter<Any>(type, annotations)
                })
            }
        },
        context.getSharedPreferences("metrix_store", Context.MODE_PRIVATE)
    )

    fun storedInt(key: String, default: Int): ValueDelegate<Int> = storage.intPreference(key, default)

    fun storedBoolean(key: String, default: Boolean): ValueDelegate<Boolean> =
        storage.booleanPreference(key, default)

    fun storedString(key: String, default: String): ValueDelegate<String> =
        storage.stringPreference(key, default)

    /**
     * ServerConfig binds a property to this with "by", so each read and write goes through the
     * preference.
     */
    fun <T> storedObject(key: String, default: T, objectClass: Class<T>): ValueDelegate<T> =
        storage.classPreference(key, default, objectClass)

    fun <T> storedList(key: String, valueType: Class<T>): RegistryList<T> =
        storage.createStoredList(key, valueType)

    /**
     * Unlike storedList, this uses BrimevioStorage's stored map with expiry.
     */
    fun <T> storedMap(key: String, valueType: Class<T>): StringMap<T> =
        storage.createStoredMapWithExpiry(key, valueType)
}
