/*
 * Small text helpers: hex encoding of bytes with colons, Android Patterns checks for email, phone
 * and URL, and English ordinal suffixes.
 */
package app.util

import android.util.Patterns

/**
 * Turns each byte into two lowercase hex digits, then puts a colon before every even index except
 * the first. For example, the bytes 0x0A and 0xFF give "0a:ff", and an empty array gives "".
 */
fun ByteArray.hexWithColons(): String {
    val bytes = this
    val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    val hexChars = CharArray(bytes.size * 2)
    for (j in bytes.indices) {
        val v = bytes[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray[v.ushr(4)]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }

    val hexString = String(hexChars)

    val finalString = StringBuilder()

    val stringLength = hexString.length
    for (i in 0 until stringLength) {
        if (i % 2 == 0 && i != 0) {
            finalString.append(":").append(hexString[i])
        } else {
            finalString.append(hexString[i])
        }
    }

    return finalString.toString()
}

fun isValidEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isValidPhone(phoneNumber: String): Boolean {
    return Patterns.PHONE.matcher(phoneNumber).matches()
}

/**
 * Null or empty input returns false before the pattern is tried.
 */
fun isValidUrl(url: String?): Boolean {
    return url?.isNotEmpty() == true && Patterns.WEB_URL.matcher(url).matches()
}

/**
 * Numbers ending in 11, 12 or 13 get "th"; all others use their last digit, so 22 gives "22nd" and
 * 112 gives "112th". It expects i not to be negative, because i % 10 is used as the index into
 * suffixes.
 */
fun ordinal(i: Int): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")

    return when (i % 100) {
        11, 12, 13 -> "${i}th"
        else -> i.toString() + suffixes[i % 10]
    }
}
