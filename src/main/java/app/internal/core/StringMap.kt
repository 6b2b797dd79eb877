/*
 * Alias so code can refer to app.util.ExpiringMap as StringMap.
 */
package app.internal.core

typealias StringMap<T> = app.util.ExpiringMap<T>
