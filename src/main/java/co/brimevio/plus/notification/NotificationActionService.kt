/*
 * Started by the PendingIntents that the notification controller builds, it reads the serialised
 * message, the action and an optional button id from the intent. An intent missing the message or
 * action is ignored, and so is one that arrives before the controller is available. Either way the
 * service stops itself after each command.
 */
package co.brimevio.plus.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.brimevio.plus.Brimevio
import co.brimevio.plus.internal.TaskRunner

/** Takes a notification's tap, button click or dismissal and hands it to the controller. */
class NotificationActionService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val json = intent?.getStringExtra(NOTIFICATION)
        val action = intent?.getStringExtra(ACTION)
        val controller = Brimevio.getBrimevioService(NotificationController::class.java)
        if (json != null && action != null && controller != null) {
            val buttonId = intent.getStringExtra(BUTTON_ID)
            // onAction runs later on the cpu thread, after stopSelf has already been called.
            TaskRunner.runOnCpuThread { controller.onAction(json, action, buttonId) }
        }
        stopSelf(startId)
        // If the process is killed, the system does not restart this service or redeliver the
        // intent.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION = "notification"
        const val ACTION = "action"
        const val BUTTON_ID = "button_id"
    }
}
