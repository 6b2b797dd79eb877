package co.brimevio.plus.messaging

import app.util.RandomUtils
import brimevio.core.BrimevioMoshi
import brimevio.upstream.upstreamMaxParcelSize
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.internal.task.TaskScheduler
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import javax.inject.Provider
import logging.DefaultLogger
import messaging2.PreparableMessage
import messaging2.StampCollector
import messaging2.StampedParcel
import messaging2.StoredUpstreamMessage
import messaging2.UpstreamParcel

/**
 * Queues upstream messages in the message store and hands them out in stamped parcels. A
 * message that needs preparing is stored once prepared. A parcel's messages stay in flight until
 * it is marked sent, when they are deleted; one marked failed puts them back in the queue, in
 * their place. IMMEDIATE and SOON messages ask the task scheduler for a sync; WHENEVER ones wait
 * for the next. All state is changed on the cpu thread.
 */
class PostOffice(
        private val taskScheduler: TaskScheduler,
        private val messageStore: MessageStore,
        private val stampCollector: Provider<StampCollector>,
        private val moshi: BrimevioMoshi,
        private val config: BrimevioConfig,
        private val lifecycle: BrimevioLifecycle
) {
    fun sendMessage(message: UpstreamMessage, priority: SendPriority) {
        ((message as? PreparableMessage)?.prepare() ?: Completable.complete())
                .doOnError { DefaultLogger.errorThrowableOnly("Messaging", it) }
                .onErrorComplete()
                .observeOn(TaskRunner.cpuThread())
                .subscribe {
                    StoredUpstreamMessage(messageStore, message.messageId, message, priority, false,
                            message.toJson(moshi.moshi).length, null, null, UpstreamMessageState.PENDING,
                            null, null, UpstreamMessageState.PENDING).save(true)
                    if (priority != SendPriority.WHENEVER) taskScheduler.scheduleSync()
                }
    }

    fun sendUpstream(message: UpstreamMessage) = sendMessage(message, SendPriority.SOON)

    /** Completes when no parcel is in flight any more: in-flight messages go back to the queue. */
    fun checkInFlight(): Completable = Completable.fromAction {
        messageStore.inFlight.values.flatten().forEach { it.setMessageState(UpstreamMessageState.PENDING, false) }
        messageStore.inFlight.clear()
    }.subscribeOn(TaskRunner.cpuThread())

    /** Asks for a sync when messages are queued. */
    fun flushPendingMessages(): CompletableSource = Completable.fromAction {
        if (messageStore.pending.isNotEmpty()) taskScheduler.scheduleSync()
    }.subscribeOn(TaskRunner.cpuThread())

    /**
     * The next parcel, of at most upstream_max_parcel_size messages, stamped; empty when nothing
     * is queued.
     */
    fun collectParcel(): Single<List<StampedParcel>> = Single.fromCallable {
        val messages = messageStore.pending.take(config.upstreamMaxParcelSize)
        if (messages.isEmpty()) return@fromCallable emptyList<UpstreamParcel>()
        messages.forEach { it.setMessageState(UpstreamMessageState.IN_FLIGHT, false) }
        val parcel = UpstreamParcel(RandomUtils.randomString(12), messages.map { it.message })
        messageStore.inFlight[parcel.parcelId] = messages
        listOf(parcel)
    }.subscribeOn(TaskRunner.cpuThread()).flatMap { parcels ->
        if (parcels.isEmpty()) Single.just(emptyList())
        else stampCollector.get().stampParcel(parcels.first(), SDK_VERSION).map { listOf(it) }
    }

    fun markParcelSent(parcelId: String, courierId: String) {
        TaskRunner.runOnCpuThread {
            messageStore.inFlight.remove(parcelId)?.forEach { it.delete() }
            DefaultLogger.debug("Messaging", "Parcel sent", "Parcel" to parcelId, "Courier" to courierId)
        }
    }

    fun markParcelError(parcelId: String, courierId: String, error: Exception) {
        TaskRunner.runOnCpuThread {
            messageStore.inFlight.remove(parcelId)?.forEach {
                it.setMessageState(UpstreamMessageState.PENDING, false)
                it.incrementSendAttempts(courierId)
            }
            DefaultLogger.warnWithThrowable("Messaging", "Parcel failed", error,
                    "Parcel" to parcelId, "Courier" to courierId)
        }
    }

    companion object {
        const val SDK_VERSION = 3000
    }
}
