/*
 * Builds the referrers-list stamp: every referrer from the handler's getAll becomes one map, and
 * MapListStamp writes the resulting list as a JSON array.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object ReferrersListStamp : MapListStamp() {
    override val type = StampType.REFERRERS_LIST

    lateinit var metrix: MetrixComponent

    override fun collectData(): List<Map<String, Any?>> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val referrers = metrix.getReferrerHandler().getAll()
        return mutableListOf<Map<String, Any?>>().apply {
            // Entries keep the order in which getAll's result is iterated; each map has the
            // single-referrer keys plus store. No referrers gives an empty list.
            referrers.forEach {
                add(mapOf(
                    "available" to it.isAvailable(),
                    "store" to it.getStore(),
                    "ibt" to it.getIbt(),
                    "referralTime" to it.getReferralTime(),
                    "referrer" to it.getReferrer()
                ))
            }
        }
    }
}
