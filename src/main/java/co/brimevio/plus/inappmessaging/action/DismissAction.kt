/*
 * Defines the dismiss action for in-app messages, read and written through Moshi.
 */
package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext
import inapp.messaging.internal.core.actions.PiamAction

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.JsonClass

/**
 * Action class for Dismissing the PIAM
 */
@JsonClass(generateAdapter = true)
class DismissAction : PiamAction {
    /**
     * Only writes a debug log; nothing here closes the message or reads actionContext.
     */
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.debug("InAppMessaging","Executing Dismiss Action")
    }

    companion object
}
