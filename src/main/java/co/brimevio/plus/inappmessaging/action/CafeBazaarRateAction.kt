/*
 * An IntentAction subclass that opens this app's store page through the Bazaar package.
 */
package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.JsonClass

/**
 * Action class for opening the app's rating page in the CafeBazaar store.
 */
@JsonClass(generateAdapter = true)
class CafeBazaarRateAction : IntentAction(resolvers = listOf("com.farsitel.bazaar")) {
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.debug("InAppMessaging", "Executing CafeBazaar Rate Action")
        // Builds the details URI from the running app's package name and uses the EDIT action. The
        // resolvers list pins the Bazaar package when it can handle the intent.
        launchIntent(actionContext, "bazaar://details?id=${actionContext.context.packageName}",
            "android.intent.action.EDIT")
    }

    companion object
}
