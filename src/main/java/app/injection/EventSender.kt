/*
 * Wraps a custom event or a store name in a task and hands it to runOnComputation; nothing is
 * returned to the caller.
 */
package app.injection

import app.internal.core.runOnComputation
import ir.dorravo.SendCustomEventTask
import ir.dorravo.SendStoreNameTask

object EventSender {
    fun sendCustomEvent(slug: String, map: Map<String, String>?) {
        runOnComputation(SendCustomEventTask(slug, map))
    }

    fun sendStoreName(store: String) {
        runOnComputation(SendStoreNameTask(store))
    }
}
