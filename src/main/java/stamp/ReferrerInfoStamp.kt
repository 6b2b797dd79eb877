/*
 * Builds the referrer stamp from the single entry returned by the referrer handler's getData, as
 * availability, ibt, referral time and referrer.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object ReferrerInfoStamp : SingleMapStamp() {
    override val type = StampType.REFERRER

    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val referrer = metrix.getReferrerHandler().getData()
        // The availability flag is stored as one more value rather than gating the others, so all
        // four keys are written whether it is true or false.
        val av = referrer.isAvailable()
        return mapOf(
            "available" to av,
            "ibt" to referrer.getIbt(),
            "referralTime" to referrer.getReferralTime(),
            "referrer" to referrer.getReferrer()
        )
    }
}
