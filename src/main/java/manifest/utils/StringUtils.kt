/*
 * Lowercases with the US locale regardless of device locale; null stays null.
 */
package manifest.utils

import java.util.Locale

object StringUtils {

    fun toLowerUs(string: String?): String? = string?.lowercase(Locale.US)

}
