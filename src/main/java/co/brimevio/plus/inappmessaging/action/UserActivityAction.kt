/*
 * Starts an activity of the host app named by class, passing a string extra.
 */
package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext
import inapp.messaging.internal.core.actions.PiamAction

import android.content.Intent

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.JsonClass

/**
 * Action class for opening one of the app's activities, handing it activityExtra under the
 * "brimevio_activity_extra" extra.
 */
@JsonClass(generateAdapter = true)
class UserActivityAction(
    val activityExtra: String?,
    val activityClassName: String
) : PiamAction {
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.debug("InAppMessaging", "Executing User Activity Action")
        val context = actionContext.context
        // The class is looked up in the context's own package. A null activityExtra is still put,
        // as a null extra, and NEW_TASK lets a non-activity context start the activity.
        context.startActivity(Intent().setClassName(context, activityClassName)
            .putExtra("brimevio_activity_extra", activityExtra)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object
}
