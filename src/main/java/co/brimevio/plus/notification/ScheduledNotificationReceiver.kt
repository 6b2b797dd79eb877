package co.brimevio.plus.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.brimevio.plus.Brimevio
import co.brimevio.plus.internal.TaskRunner

/** The alarm of a scheduled notification: the controller shows it if it is still kept. */
class ScheduledNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val wrapperId = intent.getStringExtra(WRAPPER_ID) ?: return
        val controller = Brimevio.getBrimevioService(NotificationController::class.java) ?: return
        TaskRunner.runOnCpuThread { controller.showScheduled(wrapperId) }
    }

    companion object {
        const val WRAPPER_ID = "wrapper_id"
    }
}
