/*
 * Supplies the config stamp: a single map holding the current time in milliseconds, read anew on
 * every collection.
 */
package stamp

import ir.dorravo.store.stamp.StampType
import manifest.utils.TimeFactory

object ConfigStamp : SingleMapStamp() {
    override val type = StampType.CONFIG

    override fun collectData(): Map<String, Any?> = mapOf(
        "timestamp" to TimeFactory.currentMillis()
    )
}
