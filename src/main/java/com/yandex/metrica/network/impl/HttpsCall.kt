package com.yandex.metrica.network.impl

import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class HttpsCall(
    private val client: NetworkClient,
    private val request: Request,
    private val urlProvider: UrlProvider
) : Call  {
    /**
     * This must run before the output stream or response code is requested, since those open the
     * connection and settings cannot change afterwards.
     */
    private fun applyConnectionSettings(connection: HttpsURLConnection) {
        request.headers.forEach { entry -> connection.addRequestProperty(entry.key, entry.value) }
        client.readTimeout?.let { connection.readTimeout = it }
        client.connectTimeout?.let { connection.connectTimeout = it }
        client.useCaches?.let { connection.useCaches = it }
        client.instanceFollowRedirects?.let { connection.instanceFollowRedirects = it }
        connection.requestMethod = request.method
        client.sslSocketFactory?.let { connection.sslSocketFactory = it }
    }

    override fun execute() = try {
        // A non-HTTPS URL gives a connection that fails this cast, so it becomes null and is
        // answered by the IllegalArgumentException response below.
        var connection = (URL(request.url).openConnection() as? HttpsURLConnection)
        if (connection != null) {
            // These start empty so that a failure part-way still returns whatever was read before
            // the throw.
            var responseCode = 0
            var responseBody = ByteArray(0)
            var responseErrorBody = ByteArray(0)
            var responseHeaders: Map<String, List<String>>? = null
            try {
                connection.let {
                    applyConnectionSettings(it)
                    if (request.method == "POST") {
                        // doOutput must be set before outputStream is requested, or writing the
                        // body is refused.
                        it.doOutput = true
                        it.outputStream?.use { out ->
                            out.write(request.body)
                            out.flush()
                        }
                    }
                    // Reading the response code sends the request and waits for the reply.
                    responseCode = it.responseCode
                    responseHeaders = it.headerFields
                    responseBody = StreamReader.readStream(
                        client.maxResponseSize,
                        InputStreamSource(it)
                    )
                    // Both the normal and error bodies are read, each capped at
                    // client.maxResponseSize.
                    responseErrorBody = StreamReader.readStream(
                        client.maxResponseSize,
                        ErrorStreamSource(it)
                    )
                }
                Response(
                    true,
                    responseCode,
                    responseBody,
                    responseErrorBody,
                    responseHeaders,
                    null
                )
            } catch (e: Throwable) {
                Response(
                    false,
                    responseCode,
                    responseBody,
                    responseErrorBody,
                    responseHeaders,
                    e
                )
            } finally {
                // The connection is always released, and a failure here is swallowed so it cannot
                // replace the response built above.
                try {
                    connection.disconnect()
                } catch (e: Throwable) { //Ignored
                }
            }
        } else {
            Response(
                IllegalArgumentException("Connection created for ${request.url} does not represent https connection")
            )
        }
    } catch (e: Throwable) {
        // This catches failures before a connection exists, such as a malformed URL or
        // openConnection throwing.
        Response(e)
    }
}
