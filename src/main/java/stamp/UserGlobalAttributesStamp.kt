/*
 * Uses the task queue's extraParams map as the user global attributes stamp, so whatever keys it
 * holds at collection time become the written keys.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object UserGlobalAttributesStamp : SingleMapStamp() {
    override val type = StampType.USER_GLOBAL_ATTRIBUTES

    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val paramsQ = metrix.getTaskQueue()
        return paramsQ.extraParams
    }
}
