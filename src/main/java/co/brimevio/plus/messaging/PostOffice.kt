package co.brimevio.plus.messaging

import app.util.RandomUtils
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.utils.rx.subscribeOnComplete
import io.reactivex.Completable
import logging.DefaultLogger
import messaging2.CourierRegistry
import messaging2.StampCollector
import messaging2.Transport
import messaging2.UpstreamParcel

/**
 * Queues upstream messages and sends them in parcels, stamped, through the selected courier's
 * transport or else the HTTP transport. A parcel's messages stay queued until it is marked sent;
 * one marked failed goes back to the queue for the next flush. All state is changed on the cpu
 * thread.
 */
class PostOffice(
        private val stampCollector: StampCollector,
        private val courierRegistry: CourierRegistry,
        private val httpTransport: () -> Transport
) {
    private val pending = mutableListOf<UpstreamMessage>()
    private val inFlight = mutableMapOf<String, List<UpstreamMessage>>()

    fun sendMessage(message: UpstreamMessage, priority: SendPriority) {
        TaskRunner.runOnCpuThread {
            pending.add(message)
            if (priority == SendPriority.IMMEDIATE) flush()
        }
    }

    fun sendUpstream(message: UpstreamMessage) = sendMessage(message, SendPriority.SOON)

    /** Sends everything queued; completes once the parcel is handed to its transport. */
    fun flushPendingMessages(): Completable = Completable.fromAction { flush() }
            .subscribeOn(TaskRunner.cpuThread())

    private fun flush() {
        if (pending.isEmpty()) return
        val parcel = UpstreamParcel(RandomUtils.randomString(12), pending.toList())
        inFlight[parcel.parcelId] = pending.toList()
        pending.clear()
        val transport = courierRegistry.selectOutboundCourier() ?: httpTransport()
        stampCollector.stampParcel(parcel, SDK_VERSION)
                .flatMapCompletable { transport.send(it) }
                .subscribeOnComplete("Messaging")
    }

    fun markParcelSent(parcelId: String, courierId: String) {
        TaskRunner.runOnCpuThread {
            inFlight.remove(parcelId)
            DefaultLogger.debug("Messaging", "Parcel sent", "Parcel" to parcelId, "Courier" to courierId)
        }
    }

    fun markParcelError(parcelId: String, courierId: String, error: Exception) {
        TaskRunner.runOnCpuThread {
            inFlight.remove(parcelId)?.let { pending.addAll(0, it) }
            DefaultLogger.warnWithThrowable("Messaging", "Parcel failed", error,
                    "Parcel" to parcelId, "Courier" to courierId)
        }
    }

    companion object {
        const val SDK_VERSION = 3000
    }
}
