/*
 * Defines the fallback action for in-app messages, read and written by its Moshi adapter.
 */
package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext
import inapp.messaging.internal.core.actions.PiamAction

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.JsonClass

/**
 * Action class for Fallback action.
 */
@JsonClass(generateAdapter = true)
class FallbackAction : PiamAction {
    /**
     * Only emits a debug log and ignores actionContext.
     */
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.debug("InAppMessaging","Executing Fallback Action")
    }

    companion object
}
