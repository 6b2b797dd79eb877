package oaid

/**
 * Process-wide mutable slot for one shared OaidClient, null until assigned.
 */
object OaidClientHolder {
    var oaidClient: OaidClient? = null
}
