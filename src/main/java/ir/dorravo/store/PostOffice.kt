/*
 * Drives event delivery, with flags that allow one parcel in flight and one pending retry. submit
 * stores an event and may call sendEvents. sendEvents waits for referrersDone, then enqueues the
 * Retrofit call for a parcel, and the call's callback hands the outcome to onSent or onFailure.
 * onSent drops the sent events and may send again; onFailure schedules a retry whose delay grows
 * with failedAttempts.
 */
package ir.dorravo.store

import android.content.Context
import app.device.DeviceInfo
import app.injection.UserIdManager
import app.internal.core.LifecycleManager
import app.internal.core.MoshiHolder
import app.internal.core.runDelayed
import app.internal.core.runOnComputation
import app.logging.GlobalLogger
import attribution.MetrixApiClient
import event.EventBase
import event.EventTypeMapper
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.network.ResponseModel
import ir.dorravo.sdk.Metrix
import manifest.utils.RandomIds
import manifest.utils.TimeFactory
import parcel.Parcel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session2.ConfigValueHolder

/**
 * Receives the SDK's events: stores them, and once the upload threshold is reached (at once for
 * immediate events) sends every stored event, stamped, in one parcel. Events the server took are
 * removed from the store; the others stay and are sent with the next parcel, or on a retry.
 * Everything here runs on the computation thread.
 */
class PostOffice(
    private val eventStore: EventStore,
    private val eventTypeMapper: EventTypeMapper,
    private val serverConfig: ServerConfig,
    private val apiClient: MetrixApiClient,
    private val userIdManager: UserIdManager,
    private val context: Context,
    private val lifecycleManager: LifecycleManager,
    private val referrerLifecycle: DeviceInfo,
    private val storage: MetrixStorage,
    private val moshi: MoshiHolder
) {
    /**
     * While true, sendEvents returns at once; onSent and onFailure clear it.
     */
    private var sending = false
    /**
     * Failures since the last success; it sets the retry delay, and onSent resets it.
     */
    private var failedAttempts = 0
    /**
     * Keeps a second delayed retry from being queued before the first one runs.
     */
    private var retryScheduled = false
    /**
     * Keeps sendEvents from registering more than one callback on referrersDone while it waits.
     */
    private var waitingForReferrers = false

    /** Restores the events left by an earlier run and sends them if there are any. */
    fun start() = runOnComputation {
        // Any non-null restore result triggers a send; sendEvents returns early if the store is
        // empty.
        if (eventStore.restoreEvents() != null) sendEvents()
    }

    fun submit(event: EventBase) {
        // With a cap of 100 and 100 events of this type pending, the new event is dropped, not
        // stored.
        if ((eventStore.pendingCounts[event.payloadType] ?: 0) >= serverConfig.config().maxPendingEventsPerType) {
            GlobalLogger.warn("Event", "Too many events of this type are pending, event ignored", "Type" to event.payloadType)
            return
        }
        eventStore.addEvent(event)
        eventStore.incrementPendingCount(event.payloadType)
        GlobalLogger.debug("Event", "Event stored", "Id" to event.slug, "Type" to event.payloadType)
        // An immediate event sends everything stored. Otherwise, with the default threshold of 30,
        // the 30th stored event starts a send.
        if (event.deliveryType == DeliveryType.IMMEDIATE ||
            eventStore.getEvents().size >= Metrix.getInstance().eventUploadThreshold
        ) {
            sendEvents()
        }
    }

    /**
     * Sends every stored event in one parcel, unless a parcel is on its way. Nothing goes before
     * every store's referrer is known, as the parcel carries them.
     */
    fun sendEvents() {
        if (sending) return
        if (!referrerLifecycle.referrersDone.isCompleted()) {
            if (!waitingForReferrers) {
                waitingForReferrers = true
                referrerLifecycle.referrersDone.runWhenCompleted {
                    runOnComputation {
                        waitingForReferrers = false
                        sendEvents()
                    }
                }
            }
            return
        }
        val events = eventStore.getEvents()
        if (events.isEmpty()) return
        // Set before the call is built; every later exit clears it through onSent or onFailure.
        sending = true
        val stamps = eventTypeMapper.getEventTypes()
        // onSent removes exactly this list, so events stored while the parcel is in flight go with
        // a later one.
        val parcel = Parcel(RandomIds.generateId(), events.map { StampedEvent(it, stamps) })
        GlobalLogger.debug("Event", "Sending ${events.size} events", "Parcel" to parcel.parcelId)
        val call = try {
            apiClient.api.sendEngagementEvent(
                ConfigValueHolder.value.orEmpty(),
                apiClient.authentication.authorizationHeader(),
                "android",
                SDK_VERSION,
                parcel
            )
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        call.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                // Any 2xx answer counts as sent, even with a null body; other codes go to the
                // retry path.
                if (response.isSuccessful) onSent(events, response.body())
                else onFailure(RuntimeException("Server answered ${response.code()}"))
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                this@PostOffice.onFailure(t)
            }
        })
    }

    private fun onSent(events: List<EventBase>, response: ResponseModel?) {
        sending = false
        failedAttempts = 0
        eventStore.removeEvents(events)
        // Adopted only when non-empty and different from the current user id.
        response?.userId?.takeIf { it.isNotEmpty() && it != userIdManager.userId }?.let {
            userIdManager.updateUserId(it)
        }
        GlobalLogger.info("Event", "${events.size} events sent")
        if (eventStore.getEvents().size >= Metrix.getInstance().eventUploadThreshold) sendEvents()
    }

    private fun onFailure(t: Throwable) {
        sending = false
        failedAttempts++
        GlobalLogger.warnWithThrowable("Event", "Sending events failed; they stay stored", t)
        if (!retryScheduled) {
            retryScheduled = true
            // The exponent is min(failedAttempts, 8) + 1: 2 after the first failure, and 9 from
            // the eighth failure on.
            val delay = TimeFactory.powerOfSeconds(2, minOf(failedAttempts, 8) + 1)
            runDelayed(delay) {
                // Cleared first, so a failure of this retry can schedule the next one.
                retryScheduled = false
                sendEvents()
            }
        }
    }

    companion object {
        const val SDK_VERSION = "1.4.0"
    }
}
