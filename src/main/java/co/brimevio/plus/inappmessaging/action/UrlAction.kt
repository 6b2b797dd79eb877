package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Action class for opening a URL from in-app PIAMs.
 *
 * @param url The URL that should be opened.
 */
@JsonClass(generateAdapter = true)
class UrlAction(
    @Json(name = "url") val url: String?
) : IntentAction() {
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.traceWithTags(
            "InAppMessaging",
            "InAppMessaging Action",
            "Executing Url Action"
        )
        // Inherited data and action take precedence when non-null; otherwise url is opened with
        // the VIEW intent action.
        launchIntent(actionContext, data ?: url, action ?: "android.intent.action.VIEW")
    }

    companion object
}
