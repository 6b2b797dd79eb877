/*
 * Lets a class act as a Kotlin property delegate by implementing only get and set; DelegateUtils
 * holds static helpers.
 */
package app.internal.core

import kotlin.reflect.KProperty

/**
 * An interface for property delegates whose [getValue] and [setValue]
 * forward to [get] and [set].
 */
internal interface PropertyDelegate<T> {
    fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(value)
    }

    fun get(): T

    fun set(value: T)

    object DelegateUtils {

        // Reads a public static field by reflection; the receiver passed to get is null, so an
        // instance field throws.
        @JvmStatic
        fun getStaticField(
            className: String,
            fieldName: String,
            thisRef: Any?,
            mask: Int
        ): Any? =
            Class.forName(className).getField(fieldName).get(null)

        // Drops every character above 0x7F; for example, "café" becomes "caf".
        @JvmStatic
        fun stripNonAscii(string: String): String = string.replace(Regex("[^\\x00-\\x7F]"), "")
    }
}
