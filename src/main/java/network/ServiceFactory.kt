/*
 * Creates a Retrofit implementation of an API interface for a base URL, decoding bodies with the
 * supplied Moshi and delivering callbacks on computationExecutor. Each call builds a new Retrofit,
 * but all share HttpClientFactory.CLIENT.
 */
package network

import app.internal.core.computationExecutor
import app.internal.core.MoshiHolder
import retrofit2.converter.moshi.MoshiConverterFactory
import remote.HttpClientFactory
import retrofit2.Retrofit

object ServiceFactory {

    fun <T> createService(baseUrl: String, api: Class<T>, moshi: MoshiHolder): T {
        val client = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi.getMoshi()))
            .callbackExecutor(computationExecutor)
            .client(HttpClientFactory.CLIENT)
            .build()

        return client.create(api)
    }
}
