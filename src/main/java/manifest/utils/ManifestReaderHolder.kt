/*
 * Builds one ManifestReader the first time config is read and returns that cached reader
 * afterwards.
 */
package manifest.utils

object ManifestReaderHolder {

    private var instance: ManifestReader? = null

    val config: ManifestReader
        get() = instance ?: createInstance()

    private fun createInstance(): ManifestReader {
        val manifestReader = ManifestReader(DependencyProvider.applicationInfoHelper())
        instance = manifestReader

        return manifestReader
    }

}
