package remote

import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RemoteApi {

    /**
     * The leading slash resolves against the host root of the base URL, so any path the base URL
     * carries is dropped.
     */
    @GET("/config/sdk-config")
    fun fetchServerConfig(
        @Query("version")
        appVersionQuery: String,
        @Query("appId")
        appIdQuery: String,
        @Query("deeplinkAppId")
        deeplinkAppIdQuery: String
    ): Call<ServerConfigResponseModel>

    /**
     * The absolute URL replaces the service base URL, so crash reports go to the Sentry host.
     */
    @POST
    fun sendCrashReport(
        @Url url: String, @HeaderMap headers: Map<String, String>, @Body crash: SentryCrashModel
    ): Call<Void>

}
