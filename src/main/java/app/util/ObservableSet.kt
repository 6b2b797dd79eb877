/*
 * Declares a mutable set type that adds no members of its own.
 */
package app.util

interface ObservableSet<T> : MutableSet<T>
