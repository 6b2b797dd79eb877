/*
 * Reads typed values from the application's manifest meta-data, which is fetched once when the
 * reader is built. Boolean reads accept several spellings and throw on anything they don't
 * recognise. String reads either pass the value through or turn blank values into null.
 */
package manifest.utils

import java.util.Locale

class ManifestReader(applicationInfoHelper: ApplicationInfoHelper) {

    private val metaData = applicationInfoHelper.getManifestMetaData()

    /**
     * Accepts a real Boolean, the strings true/1/yes or false/0/no in any case, or the Ints 1 and
     * 0; for example "Yes" lowercases to "yes" and gives true, while 2 throws.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        when (val bool = metaData?.get(key)) {
            is Boolean -> bool
            is String -> when (bool.lowercase(Locale.getDefault())) {
                "true", "1", "yes" -> true
                "false", "0", "no" -> false
                else -> invalidException(key)
            }
            is Int -> when (bool) {
                1 -> true
                0 -> false
                else -> invalidException(key)
            }
            // A missing key, or no meta-data at all, gives defaultValue.
            null -> defaultValue
            else -> invalidException(key)
        }

    fun getNonBlankString(key: String, defaultValue: String? = null): String? {
        val string = metaData?.getString(key, defaultValue)

        // A blank value comes back as null, even when it came from defaultValue.
        return if (string.isNullOrBlank()) null else string
    }

    fun getString(key: String, defaultValue: String? = null): String? =
        metaData?.getString(key, defaultValue)

    private fun invalidException(key: String): Nothing =
        throw RuntimeException(
            "Invalid value for key '$key' in " +
                    "manifest, should be either 'true' or 'false'"
        )
}
