/*
 * Turns get and set implementations into a Kotlin property delegate through default getValue and
 * setValue operators.
 */
package app.util

import kotlin.reflect.KProperty

interface ValueDelegate<T> {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(value)
    }
    fun set(value: T)
    fun get(): T
    fun delete()
}
