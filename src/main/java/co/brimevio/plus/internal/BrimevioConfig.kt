package co.brimevio.plus.internal

import android.content.Context
import android.content.SharedPreferences
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.messages.downstream.UpdateConfigMessage

/**
 * The SDK's config, kept in the "brimevio_config" preferences; the server may change values with
 * updateConfig. The Moshi wrapper is kept for typed values.
 */
class BrimevioConfig(context: Context, val moshi: BrimevioMoshi) {
    private val preferences: SharedPreferences =
            context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)

    fun containsKey(key: String): Boolean = preferences.contains(key)

    fun getString(key: String, defaultValue: String): String =
            preferences.getString(key, defaultValue) ?: defaultValue

    fun getInteger(key: String, defaultValue: Int): Int = getString(key, "").toIntOrNull() ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = getString(key, "").toLongOrNull() ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
            getString(key, "").toBooleanStrictOrNull() ?: defaultValue

    /** Values of every type are kept as their text, so a value set as Int reads back with getLong. */
    fun updateConfig(key: String, value: Any) {
        preferences.edit().putString(key, value.toString()).apply()
    }

    fun putString(key: String, value: String) = updateConfig(key, value)

    fun setString(key: String, value: String) = updateConfig(key, value)

    fun setBoolean(key: String, value: Boolean) = updateConfig(key, value)

    fun setLong(key: String, value: Long) = updateConfig(key, value)

    fun <T : Enum<T>> setEnum(key: String, type: Class<T>, value: T) = updateConfig(key, value.name)

    /** Applies the server's change: its updates, then its removals. */
    fun updateConfig(message: UpdateConfigMessage) {
        val editor = preferences.edit()
        message.updateValues.forEach { (key, value) -> editor.putString(key, value) }
        message.removeValues.forEach { editor.remove(it) }
        editor.apply()
    }

    /** The constant named by the stored value; defaultValue when unset or not a constant's name. */
    fun <T : Enum<T>> getEnum(key: String, type: Class<T>, defaultValue: T): T =
            type.enumConstants?.firstOrNull { it.name == getString(key, "") } ?: defaultValue
}
