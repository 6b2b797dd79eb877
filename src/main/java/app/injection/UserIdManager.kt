/*
 * Keeps the server-assigned user id in storage and notifies lifecycle listeners when it changes.
 */
package app.injection

import app.logging.GlobalLogger
import ir.dorravo.internal.MetrixStorage
import session2.LifecycleStateHolder
import session2.SessionDependencies

class UserIdManager(
    private val metrixLifecycle: LifecycleStateHolder,
    private val legacySupport: SessionDependencies,
    metrixStorage: MetrixStorage
) {

    /**
     * Empty string until the first update; only updateUserId can set it.
     */
    var userId: String by metrixStorage.storedString("metrix_user_id", "")
        private set

    fun updateUserId(id: String?) {
        // A null id leaves the stored id and the listeners untouched.
        if (id == null)
            return

        GlobalLogger.debug("Event", "Updating userId", Pair("New id", id))
        userId = id
        metrixLifecycle.lifecycleState.notifyChange()
    }

}
