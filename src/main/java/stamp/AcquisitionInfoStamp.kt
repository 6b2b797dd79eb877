/*
 * Builds the acquisition stamp: on each collection it looks up the Metrix component and copies the
 * user provider's attribution data into one four-key map, which SingleMapStamp writes as a single
 * JSON value.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object AcquisitionInfoStamp : SingleMapStamp() {
    override val type = StampType.ACQUISITION
    /**
     * Assigned on every collectData call; reading it before the first successful call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        // A missing component aborts with MetrixException before anything is assigned or written.
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val attr = metrix.getUserProvider().attributionData
        return mapOf(
            "source" to attr.source,
            "campaign" to attr.campaign,
            "adSet" to attr.adSet,
            "ad" to attr.ad
        )
    }
}
