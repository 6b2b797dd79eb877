/*
 * Stores the received attribution on the requester and marks it retrieved.
 */
package ir.dorravo

import app.injection.AttributionRequester
import app.logging.GlobalLogger

class AttributionSuccessCallback(private val requester: AttributionRequester) : (AttributionData) -> Unit {
    override fun invoke(data: AttributionData) {
        GlobalLogger.info("Attribution", "Attribution data received", "Data" to data)
        requester.attributionData = data
        requester.attributionRetrieved = true
        // Resetting the count gives a later failure the full five retries again.
        requester.retryCount = 0
    }
}
