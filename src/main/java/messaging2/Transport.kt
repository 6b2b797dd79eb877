/*
 * Contract for sending one parcel, exposing a protocol name and a timeout.
 */
package messaging2

import io.reactivex.Completable

interface Transport {
    fun send(parcel: UpstreamParcel): Completable
    val protocol: String
    val timeout: Int
}
