/*
 * Shared slot for one ServerConfigHolder, filled by PostOfficeProvider when empty.
 */
package session2

object ServerConfigHolderSingleton {
    var holder: ServerConfigHolder? = null
}
