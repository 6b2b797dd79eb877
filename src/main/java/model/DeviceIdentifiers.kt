package model

/**
 * The device's open advertising id (OAID) and whether its user limited tracking.
 */
data class DeviceIdentifiers(
    val oaid: String? = null,
    val limited: Boolean? = null
)
