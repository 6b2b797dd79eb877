/*
 * Fetches attribution info for the current user from the server until a stored flag says it has
 * been captured. The constructor registers a lifecycle change listener and, if a user id is
 * already stored, asks right away. Each request is queued through enqueueCall with success and
 * failure callbacks built around this instance.
 */
package app.injection

import attribution.MetrixApiClient
import app.logging.GlobalLogger
import event.EventCourier
import ir.dorravo.AttributionData
import ir.dorravo.AttributionFailureCallback
import ir.dorravo.AttributionSuccessCallback
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.utils.common.enqueueCall
import ir.dorravo.sessionflow.ActivityResumeTracker
import manifest.utils.ApplicationInfoHelper
import session2.ConfigValueHolder
import session2.LifecycleStateHolder

class AttributionRequester(
    private val metrixLifecycle: LifecycleStateHolder,
    private val networkCourier: MetrixApiClient,
    private val eventCourier: EventCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: ActivityResumeTracker,
    metrixStorage: MetrixStorage
) {

    /**
     * Kept in storage under "attribution_captured"; while it is false, every lifecycle change
     * triggers another request.
     */
    var attributionRetrieved by metrixStorage.storedBoolean("attribution_captured", false)
    var attributionData by metrixStorage.storedObject(
        "attribution_data",
        AttributionData(),
        AttributionData::class.java
    )

    /**
     * Only read here, for the debug log.
     */
    var retryCount = 0

    init {
        // Asked for once the user has an id from the server: at start, or when the id arrives.
        metrixLifecycle.lifecycleState.onChange { if (!attributionRetrieved) requestAttribution() }
        // Skipped on first run while the user id is still empty; the request then waits for the
        // lifecycle change that UserIdManager.updateUserId fires.
        if (!attributionRetrieved && networkCourier.userInfoHolder.userId.isNotEmpty()) requestAttribution()
    }

    fun requestAttribution() {
        GlobalLogger.debug(
            "Attribution",
            "Requesting for attribution info",
            "Retry count" to retryCount
        )

        enqueueCall(
            call = networkCourier.api.run {
                getAttributionInfo(
                    appId = ConfigValueHolder.value!!,
                    userId = networkCourier.userInfoHolder.userId
                )
            },
            success = AttributionSuccessCallback(this),
            failure = AttributionFailureCallback(this)
        )
    }

}
