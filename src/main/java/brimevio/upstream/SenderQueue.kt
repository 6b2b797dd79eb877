package brimevio.upstream

import co.brimevio.plus.internal.BrimevioConfig

/** Upstream sending limits read from config: the largest parcel, in messages. */
class SenderQueue(private val config: BrimevioConfig) {
    val maxParcelSize: Int get() = config.upstreamMaxParcelSize
}
