/*
 * Process-wide slot for the shared session id provider, created lazily by SessionTrackerHolder.
 */
package session

object SessionIdProviderHolder {
    internal var provider: SessionIdProvider? = null
}
