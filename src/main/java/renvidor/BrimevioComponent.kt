package renvidor

import app.utils2.Settings2
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.datalytics.DatalyticsManager
import co.brimevio.plus.datalytics.geofence.GeofenceManager
import co.brimevio.plus.datalytics.tasks.DatalyticsCollectionTask
import co.brimevio.plus.messaging.PostOffice
import common.Component
import storage.Storage

/**
 * Exposes the storage, messaging, datalytics, geofence and lifecycle objects, and schedules
 * datalytics collection tasks.
 */
interface BrimevioComponent : Component {

    val storage: Storage
    val manifestReader: Settings2
    val postOffice: PostOffice
    val datalytics: DatalyticsManager
    val geofence: GeofenceManager
    val lifecycle: BrimevioLifecycle

    fun scheduleDatalyticsTask(task: DatalyticsCollectionTask)
}
