/*
 * Service connection that passes the received binder to fetch through a one-slot blocking queue
 * and records whether it is bound. Disconnect only empties the slot; binder death and unbind also
 * release the service connection.
 */
package oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

import app.logging.GlobalLogger

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class OpenDeviceIdentifierConnector(val context: Context) : ServiceConnection, IBinder.DeathRecipient {
    /**
     * Capacity 1, and offerBinder clears before adding, so the slot holds at most the latest
     * binder.
     */
    val binders: BlockingQueue<IBinder> = LinkedBlockingQueue(1)
    var bound = false

    fun unbind() {
        if (bound) {
            try {
                // Reset before unbinding so that a second unbind call, such as from binderDied,
                // skips the work.
                bound = false
                try {
                    binders.clear()
                } catch (exp: Exception) {
                    GlobalLogger.warnFromThrowable("Utils", exp)
                }

                context.unbindService(this)
            } catch (exp: Exception) {
                GlobalLogger.errorFromThrowable("Utils", exp)
            }
        }
    }

    fun offerBinder(binder: IBinder?) {
        try {
            binders.clear()
            binders.add(binder)
        } catch (exp: Exception) {
            GlobalLogger.warnFromThrowable("Utils", exp)
        }
    }

    override fun binderDied() {
        unbind()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        offerBinder(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        try {
            // bound stays true here, so a later unbind still releases the connection.
            binders.clear()
        } catch (exp: Exception) {
            GlobalLogger.warnFromThrowable("Utils", exp)
        }
    }
}
