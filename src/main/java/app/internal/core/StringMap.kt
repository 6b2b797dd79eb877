package app.internal.core

/**
 * Shorthand for a mutable map keyed by String.
 */
interface StringMap<T>: MutableMap<String, T>
