/*
 * Holds the parts of one address, each of which may be missing, and flattens them into a map for
 * callers that want plain key-value data.
 */
package model

data class AddressInfo(
    val feature: String?,
    val adminArea: String?,
    val subAdminArea: String?,
    val locality: String?,
    val subLocality: String?,
    val thoroughfare: String?,
    val subThoroughfare: String?,
    val premises: String?,
    val postalCode: String?,
    val countryCode: String?,
    val countryName: String?,
    val latitude: Double?,
    val longitude: Double?
) {
    /**
     * Keys are the property names, and a missing part stays in the map as a null value, so all
     * thirteen keys are present.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "feature" to feature,
        "adminArea" to adminArea,
        "subAdminArea" to subAdminArea,
        "locality" to locality,
        "subLocality" to subLocality,
        "thoroughfare" to thoroughfare,
        "subThoroughfare" to subThoroughfare,
        "premises" to premises,
        "postalCode" to postalCode,
        "countryCode" to countryCode,
        "countryName" to countryName,
        "latitude" to latitude,
        "longitude" to longitude
    )
}
