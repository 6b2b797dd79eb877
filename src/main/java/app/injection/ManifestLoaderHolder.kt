/*
 * Shared slot for one ManifestLoader; it stays empty until something stores one.
 */
package app.injection

object ManifestLoaderHolder {
    var manifestLoader: ManifestLoader? = null
}
