/*
 * Builds the user stamp, which holds only the session store's userId, written as null when that id
 * is an empty string.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.StampType

object UserInfoStamp : SingleMapStamp() {

    override val type = StampType.USER
    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        // Each collection reads the session store again, so a userId set later appears in the next
        // stamp.
        val storeUserId = metrix.provideSessionStore()
        val ud = storeUserId.userId
        return mapOf("userId" to ud.ifEmpty { null })
    }
}
