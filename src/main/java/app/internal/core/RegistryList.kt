package app.internal.core

/**
 * A mutable list that also offers reset(); implementations define what reset clears.
 */
interface RegistryList<T>: MutableList<T> {
    fun reset()
}
