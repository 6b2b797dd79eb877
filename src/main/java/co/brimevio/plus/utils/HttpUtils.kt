/*
 * Runs one blocking HTTP request for each subscription inside Single.fromCallable, so the
 * subscriber's scheduler picks the thread. The Single emits the response body, or an error for a
 * failed connection or a non-2xx status.
 */
package co.brimevio.plus.utils

import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

enum class HttpRequestMethod { GET, POST }

/**
 * Plain HTTP over HttpURLConnection. A status outside 2xx is an IOException; the body is read as
 * UTF-8 text.
 */
class HttpUtils {
    /**
     * Shorthand for a GET with no headers and no body.
     */
    fun performRequest(url: String): Single<String> =
            performRequest(url, HttpRequestMethod.GET, emptyMap(), null)

    fun performRequest(url: String, method: HttpRequestMethod, headers: Map<String, String>,
                       body: String?): Single<String> = Single.fromCallable {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.name
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // Only a non-null body turns on output, so a GET stays without a body. An empty string
            // still opens output and sends zero bytes.
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // A 404, for example, becomes an IOException naming the code and the URL, which the
            // Single emits as its error.
            if (code !in 200..299) throw IOException("HTTP $code from $url")
            connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            // Runs on success and on every failure, so the connection is released either way.
            connection.disconnect()
        }
    }
}
