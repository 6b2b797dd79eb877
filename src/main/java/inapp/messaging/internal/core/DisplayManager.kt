package inapp.messaging.internal.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.upstream.ImpressionMessage
import co.brimevio.plus.inappmessaging.messages.upstream.InAppActionMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.log.PlogGlobals
import inapp.messaging.internal.core.actions.ActionContext
import inapp.messaging.internal.core.actions.PiamAction
import java.util.Date

/** Shows in-app messages over the app's resumed activity. */
class DisplayManager(postOffice: PostOffice) {
    val presenter = PiamPresenter(postOffice)
}

/**
 * Shows one message at a time over the resumed activity, and reports each display (an
 * impression) and each click (an action) to the push server.
 */
class PiamPresenter(private val postOffice: PostOffice) {
    private val main = Handler(Looper.getMainLooper())
    private var activity: Activity? = null
    private var shown: PiamView? = null

    fun show(piam: PiamMessage) {
        main.post { display(piam) }
    }

    fun onResumed(activity: Activity) {
        this.activity = activity
    }

    fun onPaused(activity: Activity) {
        if (this.activity != activity) return
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
        this.activity = null
    }

    private fun display(piam: PiamMessage) {
        val activity = activity ?: return
        if (shown != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = PiamView(activity, piam) { action, buttonId -> onAction(piam, action, buttonId) }
        content.addView(view, view.placement())
        shown = view
        piam.impressionCount++
        piam.lastDisplayTime = Date()
        PlogGlobals.log.info("InAppMessaging", "In-app message shown", "Id" to piam.messageId)
        postOffice.sendMessage(ImpressionMessage(piam.messageId, piam.impressionCount), SendPriority.SOON)
    }

    /** Runs a click's action and closes the message; a dismiss action is reported as a dismissal. */
    private fun onAction(piam: PiamMessage, action: PiamAction, buttonId: Int?) {
        val activity = activity ?: return
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
        val response = if (action is DismissAction) InAppActionMessage.ResponseAction.DISMISSED
        else InAppActionMessage.ResponseAction.CLICKED
        postOffice.sendMessage(InAppActionMessage(piam.messageId, response, buttonId), SendPriority.SOON)
        try {
            action.execute(ActionContext(activity))
        } catch (e: Exception) {
            PlogGlobals.log.warnWithThrowable("InAppMessaging", "In-app action failed", e, "Id" to piam.messageId)
        }
    }
}
