/*
 * Builds the system-attributes stamp from the tracker token and store name held by the Metrix task
 * queue.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object SystemAttributesStamp : SingleMapStamp() {
    override val type = StampType.SYSTEM_ATTRIBUTES
    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val fg = metrix.getTaskQueue()
        // ifEmpty turns an empty string into null, so a token of "" is written as null while "abc"
        // is kept as is.
        return mapOf(
            "trackerToken" to fg.trackerToken.ifEmpty { null },
            "store" to fg.storeName.ifEmpty { null }
        )
    }
}
