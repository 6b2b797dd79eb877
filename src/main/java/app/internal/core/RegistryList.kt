/*
 * Alias so code can refer to app.util.ResettableList as RegistryList.
 */
package app.internal.core

typealias RegistryList<T> = app.util.ResettableList<T>
