/*
 * Turns SDK calls into messages and submits them to the PostOffice for delivery. Every message
 * gets a fresh random id and the connection type current at send time. Custom and session-stop
 * messages also carry the session id and number read from SessionIdProvider at that moment. Custom
 * events are first checked against the server's attribute limits, and are dropped with warnings
 * when they exceed them.
 */
package event

import android.util.Log
import app.injection.UserConfiguration
import app.logging.GlobalLogger
import ir.dorravo.device.NetworkInfoHelper
import ir.dorravo.internal.ServerConfig
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.sdk.Metrix
import ir.dorravo.session.SessionActivity
import ir.dorravo.store.AttributionTrigger
import ir.dorravo.store.DeliveryType
import ir.dorravo.store.PostOffice
import manifest.utils.RandomIds
import manifest.utils.Time
import manifest.utils.TimeFactory
import manifest.utils.value
import session.SessionEndTracker
import session.SessionIdProvider

class EventSender(
    internal val postOffice: PostOffice,
    internal val sessionIdProvider: SessionIdProvider,
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: SessionEndTracker,
    internal val networkInfoHelper: NetworkInfoHelper,
) {

    /**
     * An empty token submits nothing. The message carries the token and the last session end time
     * as a string, and is sent with WHENEVER delivery to trigger deeplink re-attribution.
     */
    fun sendDeeplinkReAttribution(token: String) {
        if (token.isNotEmpty()) {
            GlobalLogger.info("Attribution", "Deeplink received. Calling for reAttribution")
            postOffice.submit(
                SystemEvent(
                    eventId = RandomIds.generateId(),
                    time = TimeFactory.now(),
                    eventCategory = DeliveryType.WHENEVER,
                    attrTrigger = AttributionTrigger.DEEPLINK_RE_ATTRIBUTION,
                    customAttributes = mapOf(
                        "metrix_token" to token,
                        "last_session" to lastSessionHolder.lastSessionEndTime.value.toString()
                    ),
                    connectionType = networkInfoHelper.getNetworkInfo().connectionType
                )
            )
        }
    }

    fun sendCustomEvent(name: String, attributes: Map<String, String>?) {

        // Null attributes are treated as an empty map, which has no entries to reject.
        if (!validateAttributes(attributes.orEmpty())) {
            GlobalLogger.warn(
                "Event",
                "Event attributes exceed the limits. The event will be ignored",
                "EventName" to name
            )
            Log.w(
                "Metrix",
                "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name"
            )
            // Returning here means an oversized event is never stored or sent.
            return
        }

        GlobalLogger.info("Event", "New custom event received", "Slug" to name, "Attributes" to attributes.orEmpty())

        // Custom events use WHENEVER delivery, unlike session stops, which go IMMEDIATE.
        postOffice.submit(
            CustomEvent(
                eventId = RandomIds.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = TimeFactory.now(),
                eventCategory = DeliveryType.WHENEVER,
                eventLabel = name,
                customAttributes = attributes.orEmpty(),
                customMetrics = emptyMap(),
                connectionType = networkInfoHelper.getNetworkInfo().connectionType
            )
        )
    }

    /**
     * Total duration is the sum of the activity durations, so an empty flow gives zero. The screen
     * names go only with screen flows auto-fill on. Sent with immediate delivery.
     */
    fun sendSessionStop(sessionFlow: List<SessionActivity>, stopTime: Time) {
        // The time is the given stopTime rather than now, so the message records when the session
        // ended even if it is submitted later.
        postOffice.submit(
            SessionStopEvent(
                eventId = RandomIds.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = stopTime,
                eventCategory = DeliveryType.IMMEDIATE,
                sessionFlow = if (Metrix.getInstance().screenFlowsAutoFill) sessionFlow.map { it.name } else emptyList(),
                totalSessionDuration = sessionFlow
                    .map { it.duration }
                    .sum(),
                connectionType = networkInfoHelper.getNetworkInfo().connectionType
            )
        )
    }

    /**
     * Rejects the map when it has more entries than maxAttributesCount. Otherwise every key and
     * value must fit maxAttributeLength measured in UTF-8 bytes, not characters. Example: with a
     * limit of 5, the value "ééé" is 3 characters but 6 bytes, so it fails. An empty map passes.
     */
    private fun validateAttributes(attributes: Map<String, String>) : Boolean {
        if (attributes.size > serverConfig.limits.maxAttributesCount)
            return false
        return attributes.map { entry ->
            val keyIsValid = entry.key.toByteArray(Charsets.UTF_8).size <= serverConfig.limits.maxAttributeLength
            val valueIsValid = (entry.value?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= serverConfig.limits.maxAttributeLength
            keyIsValid && valueIsValid
        }.all { it }
    }
}
