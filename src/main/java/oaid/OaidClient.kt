/*
 * Reads the OAID and its limit flag from a remote identifier service. fetch reuses a binder
 * already held by the connector; otherwise it binds with an explicit intent and blocks up to three
 * seconds for the binder. Failure to bind or to get a binder yields null fields rather than an
 * exception.
 */
package oaid

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException

import device.DeviceIdentifiers

import app.logging.GlobalLogger

import java.util.concurrent.TimeUnit

class OaidClient(openDeviceIdentifierConnector: OpenDeviceIdentifierConnector, context: Context) {

    val connector: OpenDeviceIdentifierConnector = openDeviceIdentifierConnector

    val context: Context = context

    var connectionState: Int = 0

    /**
     * RemoteException from the remote oaid and flag calls is passed to the caller.
     */
    @Throws(RemoteException::class)
    fun fetch(): DeviceIdentifiers {
        var intent: Intent? = null
        var bound = false
        var identifierService: OpenDeviceIdentifierService?

        val selectedConnector = if (connector.binders.isNotEmpty()) {
            // A binder is already available
            connector
        } else {
            try {
                intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.`package` = "com.huawei.hwid"
                // Set before bindService so that unbind in the finally block actually unbinds and
                // clears the queue when binding fails or throws.
                connector.bound = true

                // Execute the intent to bind the Huawei service
                bound = context.bindService(intent, connector, Context.BIND_AUTO_CREATE)

                if (bound) {
                    connector
                } else {
                    null
                }
            } catch (exception: Exception) {
                GlobalLogger.errorFromThrowable("Utils", exception)
                null
            } finally {
                // Runs only when bindService returned false or threw; a successful bind stays open
                // for later fetches.
                if (!bound) {
                    connector.unbind()
                }
            }
        }

        identifierService = if (selectedConnector != null) {
            try {
                // Blocks the calling thread up to 3000 ms waiting for onServiceConnected; poll
                // removes the binder and returns null on timeout.
                val binder: IBinder? = selectedConnector.binders.poll(3000L, TimeUnit.MILLISECONDS)
                // Write the binder back to the queue
                selectedConnector.offerBinder(binder)
                val transactCode = OpenDeviceIdentifierService.Stub.transactCode
                if (binder != null) {
                    // A binder in the same process yields the service object directly; otherwise a
                    // Proxy forwards calls across processes.
                    val iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    if (iInterface != null && iInterface is OpenDeviceIdentifierService)
                        iInterface
                    else {
                        OpenDeviceIdentifierService.Stub.Proxy(binder)
                    }
                } else null
            } catch (ie: InterruptedException) {
                GlobalLogger.errorFromThrowable("Utils", ie)
                null
            }

        } else {
            null
        }

        // With no service, both fields of the result are null.
        return DeviceIdentifiers(identifierService?.oaid(), identifierService?.isOaidTrackLimited)
    }
}
