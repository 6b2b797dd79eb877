package app.component

import brimevio.core.BrimevioMoshi
import co.brimevio.plus.messaging.UpstreamMessage
import javax.inject.Provider
import messaging2.UpstreamParcel

/** The SDK's Moshi, with the adapters for upstream messages and parcels. */
class BrimevioMoshiProvider(private val contextModule: ContextModule) : Provider<BrimevioMoshi> {
    override fun get(): BrimevioMoshi = BrimevioMoshi().apply {
        configure {
            it.add(UpstreamMessage.FACTORY)
            it.add(UpstreamParcel::class.java, UpstreamParcel.UpstreamParcelAdapter(it.build()))
        }
    }
}
