/*
 * Pairs a coordinate with its optional address, with short lat/lon aliases.
 */
package model

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val address: AddressInfo?
) {
    val lat get() = latitude
    val lon get() = longitude
}
