/*
 * Holds the shared ReferrerStore; check isInitialized before reading instance.
 */
package app.referrer

object ReferrerStoreHolder {
    lateinit var instance: ReferrerStore

    val isInitialized: Boolean
        get() = ::instance.isInitialized
}
