/*
 * Deserialized action that starts an activity intent built from its fields, pinning a package when
 * possible and falling back to a store page.
 */
package co.brimevio.plus.inappmessaging.action

import inapp.messaging.internal.core.actions.ActionContext
import inapp.messaging.internal.core.actions.PiamAction

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import co.brimevio.plus.utils.log.PlogGlobals

import com.squareup.moshi.JsonClass

/**
 * Action class for starting an activity by intent. With resolvers, the first of those packages
 * that can handle the intent handles it; when no activity can, the market page of
 * marketPackageName opens.
 */
@JsonClass(generateAdapter = true)
open class IntentAction(
    val data: String? = null,
    val action: String? = null,
    val categories: List<String>? = null,
    val marketPackageName: String? = null,
    val resolvers: List<String>? = null
) : PiamAction {
    override fun execute(actionContext: ActionContext) {
        PlogGlobals.log.debug("InAppMessaging", "Executing Intent Action")
        launchIntent(actionContext, data, action)
    }

    /**
     * Data and action come in as parameters rather than from the fields, so subclasses reuse
     * categories, resolvers and the fallback with their own values.
     */
    fun launchIntent(actionContext: ActionContext, data: String?, action: String?) {
        val context = actionContext.context
        val intent = Intent(action)
        data?.let { intent.data = Uri.parse(it) }
        categories?.forEach { intent.addCategory(it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val packageManager = context.packageManager
        // Each candidate is checked on a copy, so intent is only pinned to the one that resolves.
        // With no match or no resolvers, it starts unpinned.
        val resolver = resolvers?.firstOrNull {
            Intent(intent).setPackage(it).resolveActivity(packageManager) != null
        }
        try {
            context.startActivity(if (resolver != null) intent.setPackage(resolver) else intent)
        } catch (e: ActivityNotFoundException) {
            // Without marketPackageName, the ActivityNotFoundException reaches the caller.
            if (marketPackageName == null) throw e
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$marketPackageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object
}
