package messaging2

import co.brimevio.plus.messaging.UpstreamMessage
import io.reactivex.Completable

/**
 * This class is a variation for [UpstreamMessage] in which there is a preparation step before sending
 */
abstract class PreparableMessage(messageType: Int): UpstreamMessage(messageType) {
    /**
     * Transient, so the flag is not serialized with the message and is false again after a reload.
     */
    @Transient
    private var isPrepared = false

    /**
     * If [UpstreamMessage] needs to do some work before being sent, it can do it here.
     */
    abstract fun onPrepare(): Completable

    /**
     * Will ensure the message is prepared
     */
    fun prepare(): Completable {
        // Each subscription runs onPrepare again. The flag turns true only on completion, so an
        // error or disposal leaves it false.
        return onPrepare().doOnComplete { markPrepared() }
    }

    /**
     * Will be called after [onPrepare] returns and completes successfully.
     */
    private fun markPrepared() {
        isPrepared = true
    }
}
