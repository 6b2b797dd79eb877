package app.injection

import app.internal.core.AppExecutors
import ir.dorravo.SendCustomEventTask
import ir.dorravo.SendStoreNameTask

object EventSender {
    /**
     * Work goes to the computation executor, so the caller never waits for the event to be sent.
     */
    fun sendCustomEvent(slug: String, map: Map<String, String>?) {
        AppExecutors.runOnComputation(SendCustomEventTask(slug, map))
    }

    fun sendStoreName(store: String) {
        AppExecutors.runOnComputation(SendStoreNameTask(store))
    }
}
