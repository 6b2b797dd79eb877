/*
 * Process-wide slot for one shared API client, null until assigned.
 */
package attribution

object ApiClientHolder {
    internal var apiClient: MetrixApiClient? = null
}
