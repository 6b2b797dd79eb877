package oaid

/**
 * Process-wide mutable slot for one shared connector, null until assigned.
 */
object OaidConnectorHolder {
    var connector: OpenDeviceIdentifierConnector? = null
}
