/*
 * Random strings: ids are 16 characters long, others 12 unless a length is given.
 */
package manifest.utils

import app.util.RandomUtils

object RandomIds {
    fun generateId(): String = RandomUtils.randomString(16)

    fun randomString(length: Int = 12): String = RandomUtils.randomString(length)
}
