/*
 * Retrofit interface for the attribution backend: a tracker ping, an attribution-info lookup per
 * app and user, and a JSON engagement-event post carrying identity and SDK headers. Relative paths
 * resolve against the base URL the service was built with.
 */
package attribution

import ir.dorravo.AttributionData
import ir.dorravo.network.ResponseModel
import parcel.Parcel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MetrixApi {

    /**
     * The absolute URL overrides the service's base URL, so this ping goes to the tracker host
     * whatever server is configured.
     */
    @GET("https://tracker.dorravo.ir/{metrixTracker}")
    fun sendTrackerPing(@Path("metrixTracker") metrixTracker: String): Call<Void>

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    fun getAttributionInfo(
        @Path("appId") appId: String,
        @Path("userId") userId: String
    ): Call<AttributionData>

    @Headers("Content-Type: application/json")
    @POST("/v3/engagement_event")
    fun sendEngagementEvent(
        @Header("X-Application-Id") applicationId: String,
        @Header("Authorization") authorization: String,
        @Header("MTX-Platform") platform: String,
        @Header("MTX-SDK-Version") sdkVersion: String,
        @Body body: Parcel
    ): Call<ResponseModel>
}
