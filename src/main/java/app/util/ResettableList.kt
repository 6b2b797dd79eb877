/*
 * Declares a mutable list whose reset behaviour implementers define.
 */
package app.util

interface ResettableList<T> : MutableList<T> {
    fun reset()
}
