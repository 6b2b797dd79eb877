/*
 * Handles geofence intents delivered to this JobIntentService. The work is handed to
 * TaskRunner.runOnCpuThread, which resolves the DatalyticsComponent, parses a GeofencingEvent and
 * passes each triggering geofence's request id to the triggered geofence store. Error events are
 * only logged. Inside the task, exceptions are logged by the inner catch; any throwable raised by
 * the runOnCpuThread call itself is logged by the outer one.
 */
package co.brimevio.plus.datalytics.geofence

import android.content.Intent
import androidx.core.app.JobIntentService
import co.brimevio.plus.datalytics.component.DatalyticsComponent
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.TaskRunner
import logging.DefaultLogger
import com.google.android.gms.location.GeofencingEvent

class GeofenceTransitionsJobIntentService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        // Handle unexpected failures
        try {
            TaskRunner.runOnCpuThread runTask@{
                // Handle geofence triggers or notify any errors
                try {
                    // The component is resolved before the intent is read, so if it is missing,
                    // the ComponentNotAvailableException is logged below and no geofence is
                    // handled.
                    val datalyticsComponent =
                        ComponentLocator.instance.getComponent(DatalyticsComponent::class.java)
                            ?: throw ComponentNotAvailableException("datalytics")

                    // A null event ends the task without logging anything.
                    val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return@runTask
                    if (geofencingEvent.hasError()) {
                        DefaultLogger.errorWithTags(
                            "Datalytics",
                            "Geofence",
                            "Error received in geofence service: " + geofencingEvent.errorCode
                        )
                        return@runTask
                    }

                    // Pass the request id of every triggered geofence on to the store
                    geofencingEvent.triggeringGeofences?.forEach { geofence ->
                        datalyticsComponent.triggeredGeofenceStore().onGeofenceTriggered(geofence.requestId)
                    }
                } catch (e: Exception) {
                    DefaultLogger.errorWithTagsAndThrowable("Datalytics", "Geofence", "Geofence transition failed", e)
                }
            }
        } catch (t: Throwable) {
            DefaultLogger.errorWithTagsAndThrowable("Datalytics", "Geofence", "Geofence transition failed", t)
        }
    }

    companion object
}
