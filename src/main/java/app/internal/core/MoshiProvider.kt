/*
 * Shared MoshiHolder slot, filled lazily by ServerConfigProvider when null.
 */
package app.internal.core

internal object MoshiProvider {
    var instance: MoshiHolder? = null
}
