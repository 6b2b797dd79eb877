/*
 * Handles a failed attribution request by logging it and scheduling another try while retries
 * remain.
 */
package ir.dorravo

import app.injection.AttributionRequester
import app.internal.core.runDelayed
import app.logging.GlobalLogger
import manifest.utils.TimeFactory

/**
 * Retries with a growing delay (2^n seconds), at most five times.
 */
class AttributionFailureCallback(private val requester: AttributionRequester) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        GlobalLogger.warnWithThrowable("Attribution", "Attribution request failed", error)
        // The counter is raised before the delay, so five tries use exponents 1 through 5; a sixth
        // failure schedules nothing.
        if (requester.retryCount < 5) {
            requester.retryCount++
            runDelayed(TimeFactory.powerOfSeconds(2, requester.retryCount)) { requester.requestAttribution() }
        }
    }
}
