package co.brimevio.plus.messaging

import brimevio.core.BrimevioMoshi
import co.brimevio.plus.internal.BrimevioConfig
import io.reactivex.Completable
import messaging2.CourierRegistry
import messaging2.HttpSender

/**
 * Sends the post office's queued messages, parcel by parcel, through the selected courier's
 * transport, or the HTTP connection when the courier has none.
 */
class UpstreamSender(
        private val postOffice: PostOffice,
        private val courierRegistry: CourierRegistry,
        private val moshi: BrimevioMoshi,
        private val connection: HttpSender,
        private val config: BrimevioConfig
) {
    fun sendMessages(): Completable = postOffice.collectParcel().flatMapCompletable { parcels ->
        val transport = courierRegistry.selectOutboundCourier() ?: connection
        Completable.concat(parcels.map { transport.send(it) })
    }
}
