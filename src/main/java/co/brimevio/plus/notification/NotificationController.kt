/*
 * Each message is first handed to the listener, then built on the io thread with a channel, text,
 * and tap, dismiss and button intents. Optional icon and image downloads are each bounded by
 * stepTimeout, after which the notification is posted and PUBLISHED is reported. Every action
 * intent carries the whole message as JSON, so onAction rebuilds it without stored state. The
 * notification id and the intent request codes come from hashCodes of messageId and, for intents,
 * the action and button id. Listener calls go through tell, which drops them when no listener is
 * set.
 */
package co.brimevio.plus.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.notify.steps.MessageStatusReporter
import app.notify.steps.ScheduledNotificationStore
import app.notify.steps.StepCallbacks
import app.notify.steps.stepTimeout
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import com.selvivio.customer.R
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import logging.DefaultLogger

/**
 * The notification controller that the app registers its listener on. It shows notification
 * messages, built on the io thread, or keeps them for their alarm; it takes their taps, button
 * clicks and dismissals from NotificationActionService, reports each to the push server and tells
 * the listener on the main thread.
 */
class NotificationController(
        val context: Context,
        val store: ScheduledNotificationStore,
        private val statusReporter: MessageStatusReporter,
        private val moshi: BrimevioMoshi,
        private val config: BrimevioConfig
) {
    /**
     * Set only through d; while it is null, every listener call made by tell is dropped.
     */
    var listener: r? = null
        private set

    /**
     * This replaces any earlier listener, but calls already posted keep the listener that was
     * captured when they were posted.
     */
    fun d(listener: r) {
        this.listener = listener
    }

    /** Shows message now, or keeps it for an alarm when its scheduled time is still to come. */
    fun scheduleNotification(message: NotificationMessage) {
        val time = message.scheduledTime
        val wrapperId = message.wrapperId
        // A message with no time or no wrapperId is shown at once, as is one whose time, in epoch
        // milliseconds, has already passed.
        if (time == null || wrapperId == null || time <= System.currentTimeMillis()) {
            show(message)
            return
        }
        // Keyed by wrapperId, so a later message with the same wrapperId replaces this one. With
        // the same request code and FLAG_UPDATE_CURRENT, its alarm replaces the earlier alarm as
        // well.
        store.notifications[wrapperId] = message
        val intent = Intent(context, ScheduledNotificationReceiver::class.java)
                .putExtra(ScheduledNotificationReceiver.WRAPPER_ID, wrapperId)
        val alarm = PendingIntent.getBroadcast(context, wrapperId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.set(AlarmManager.RTC_WAKEUP, time, alarm)
    }

    /** The alarm of a kept notification went off; a cancelled one is no longer kept. */
    fun showScheduled(wrapperId: String) {
        // remove returns null for an unknown id, so a second alarm for the same wrapperId shows
        // nothing.
        store.notifications.remove(wrapperId)?.let { show(it) }
    }

    /** A tap (ACTION_CLICK), button click (ACTION_BUTTON with buttonId) or dismissal of a shown notification. */
    fun onAction(json: String, action: String, buttonId: String?) {
        // JSON that decodes to null ends the action silently.
        val message = NotificationMessage.adapter(moshi.moshi).fromJson(json) ?: return
        val notification = message.toListenerModel()
        // A dismissal only reports and tells the listener; nothing is cancelled or opened, because
        // the notification is already gone.
        if (action == ACTION_DISMISS) {
            statusReporter.reportStatus(message.messageId, NotificationStatus.DISMISSED)
            tell { it.d(notification) }
            return
        }
        // For ACTION_CLICK the buttonId is null, so no button matches: the click is reported
        // without a button id and the message's own url is opened.
        val button = message.buttons.firstOrNull { it.id == buttonId }
        statusReporter.reportStatus(message.messageId, NotificationStatus.CLICKED, button?.id)
        // The listener model's buttons were mapped one-to-one from message.buttons, so first finds
        // the entry with the same id.
        if (button != null) tell { it.b(notification.buttons.first { b -> b.id == button.id }, notification) }
        // setAutoCancel covers only taps on the content, so button clicks need this explicit
        // cancel, using the same id that build passed to notify.
        context.getSystemService(NotificationManager::class.java).cancel(message.messageId.hashCode())
        val url = button?.url ?: message.url
        // With no url the app's launch intent is opened, and if the package has none nothing is
        // started.
        val open = if (url != null) Intent(Intent.ACTION_VIEW, Uri.parse(url))
        else context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK is required because this context is not an activity.
        context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun show(message: NotificationMessage) {
        val notification = message.toListenerModel()
        tell { it.c(notification) }
        message.customContent?.let { content -> tell { it.e(content) } }
        // The listener calls above are posted before the build is even scheduled, and the
        // listener's last call comes from build once the notification is posted.
        TaskRunner.ioThread().scheduleDirect { build(message, notification) }
    }

    /** Builds and posts the notification; a step that fails or runs out of time is left out. */
    private fun build(message: NotificationMessage, notification: c) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Notification channels exist only from API 26; creating one again with the same id does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.brimevio_notification_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(message.title)
                .setContentText(message.content)
                .setAutoCancel(true)
                .setContentIntent(actionIntent(message, ACTION_CLICK, null))
                .setDeleteIntent(actionIntent(message, ACTION_DISMISS, null))
        // Each button gets its own PendingIntent, because its id is part of the request code.
        message.buttons.forEach { builder.addAction(0, it.text, actionIntent(message, ACTION_BUTTON, it.id)) }
        var icon: Bitmap? = null
        var image: Bitmap? = null
        // listOfNotNull drops the step for a missing icon or image, so a message with neither goes
        // straight to notify.
        val steps = listOfNotNull(
                message.icon?.let { url -> StepCallbacks(NotificationBuildStep.ICON_DOWNLOAD, { builder.setLargeIcon(icon) }) { icon = download(url) } },
                message.image?.let { url ->
                    StepCallbacks(NotificationBuildStep.IMAGE_DOWNLOAD, { builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image)) }) {
                        image = download(url)
                    }
                })
        // Steps run one after another while this thread waits, so the total wait is at most the
        // sum of the limits: two steps of 5 s each can hold the build for up to 10 s.
        steps.forEach { step ->
            // A step still running at its limit is interrupted; its late result or error is dropped.
            val task = FutureTask(Callable { step.func() })
            TaskRunner.ioThread().scheduleDirect(task)
            try {
                // get rethrows a download error wrapped in an ExecutionException, or throws
                // TimeoutException at the limit, and both end in the catch.
                task.get(config.stepTimeout(step.type).toMillis(), TimeUnit.MILLISECONDS)
                step.onDone?.invoke()
            } catch (e: Exception) {
                task.cancel(true)
                DefaultLogger.warnWithThrowable("Notification", "Notification build step failed", e, "Step" to step.type)
            }
        }
        // This id matches the one that onAction cancels, and a second message with the same
        // messageId replaces the first.
        manager.notify(message.messageId.hashCode(), builder.build())
        statusReporter.reportStatus(message.messageId, NotificationStatus.PUBLISHED)
        tell { it.a(notification) }
    }

    /**
     * decodeStream returns null for data that is not an image; this is turned into an IOException,
     * so the step fails like a network error.
     */
    private fun download(url: String): Bitmap =
            URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not an image: $url")

    private fun actionIntent(message: NotificationMessage, action: String, buttonId: String?): PendingIntent {
        val intent = Intent(context, NotificationActionService::class.java)
                .putExtra(NotificationActionService.NOTIFICATION, NotificationMessage.adapter(moshi.moshi).toJson(message))
                .putExtra(NotificationActionService.ACTION, action)
                .putExtra(NotificationActionService.BUTTON_ID, buttonId)
        // The request code combines messageId, action and buttonId, with a null id included as
        // "null", so click, dismiss and each button get their own PendingIntent. An equal code
        // would make FLAG_UPDATE_CURRENT overwrite the other intent's extras.
        return PendingIntent.getService(context, (message.messageId + action + buttonId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun NotificationMessage.toListenerModel() =
            c(messageId, title, content, buttons.map { b(it.id, it.text) })

    private fun tell(call: (r) -> Unit) {
        val listener = listener ?: return
        // Each call posts to the main looper, so listener calls run there in the order they were
        // posted.
        Handler(Looper.getMainLooper()).post { call(listener) }
    }

    companion object {
        /**
         * Changing this id creates a new channel and leaves the old one behind, along with the
         * user's settings for it.
         */
        const val CHANNEL_ID = "brimevio_notifications"
        const val ACTION_CLICK = "click"
        const val ACTION_BUTTON = "button"
        const val ACTION_DISMISS = "dismiss"
    }
}
