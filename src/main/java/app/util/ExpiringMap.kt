package app.util

/**
 * String-keyed map where putWithExpiry stores an entry with its own expiry Duration.
 */
interface ExpiringMap<T> : MutableMap<String, T> {
    fun putWithExpiry(key: String, object_: T, expiration: Duration?) : T?
}
