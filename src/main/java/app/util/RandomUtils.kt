/*
 * Builds random strings of lowercase letters and digits and returns random ints, both from
 * java.util.Random.
 */
package app.util

import java.util.Random

object RandomUtils {
    private const val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
    private val random = Random()

    fun randomString(length: Int = 12): String {
        val sb = StringBuilder()
        val random = Random()
        // Each character is drawn uniformly from the 36 symbols; length 0 or less gives an empty
        // string.
        for (i in 1..length) {
            val _char = chars[random.nextInt(chars.length)]
            sb.append(_char)
        }
        return sb.toString()
    }

    fun nextRandomInt(): Int = random.nextInt()
}
