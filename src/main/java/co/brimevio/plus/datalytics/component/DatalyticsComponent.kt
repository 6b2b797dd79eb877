/*
 * Exposes the datalytics services to the component locator and schedules each collectable's
 * periodic task through the task scheduler.
 */
package co.brimevio.plus.datalytics.component

import brimevio.upstream.AppManifest
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.datalytics.DatalyticsManager
import co.brimevio.plus.datalytics.geofence.GeofenceManager
import co.brimevio.plus.datalytics.tasks.DatalyticsCollectionTask
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.BrimevioStorage
import renvidor.BrimevioComponent

/** The datalytics part of the SDK, as the component locator holds it. */
class DatalyticsComponent(
        override val storage: BrimevioStorage,
        override val manifestReader: AppManifest,
        override val postOffice: PostOffice,
        override val datalytics: DatalyticsManager,
        override val geofence: GeofenceManager,
        override val lifecycle: BrimevioLifecycle,
        private val taskScheduler: TaskScheduler
) : BrimevioComponent {
    /**
     * Returns the same geofence manager as the geofence property.
     */
    fun triggeredGeofenceStore(): GeofenceManager = geofence

    /**
     * The task's input data maps COLLECTABLE to the enum constant's name, such as DEVICE_STATE,
     * which the worker turns back into a collectable with Collectable.valueOf; the work name uses
     * the lowercase id instead.
     */
    override fun scheduleDatalyticsTask(task: DatalyticsCollectionTask) =
            taskScheduler.schedulePeriodicTask(task, DatalyticsCollectionTask.COLLECTABLE to task.collectable.name)
}
