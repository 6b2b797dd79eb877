/*
 * Declares a component exposing storage, a manifest reader, a post office, datalytics, geofencing
 * and lifecycle objects, and accepting datalytics collection tasks for scheduling; how and when a
 * task runs is left to implementations.
 */
package renvidor

import brimevio.upstream.AppManifest
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.datalytics.DatalyticsManager
import co.brimevio.plus.datalytics.geofence.GeofenceManager
import co.brimevio.plus.datalytics.tasks.DatalyticsCollectionTask
import co.brimevio.plus.messaging.PostOffice
import brimevio.core.Component
import co.brimevio.plus.utils.BrimevioStorage

interface BrimevioComponent : Component {

    val storage: BrimevioStorage
    val manifestReader: AppManifest
    val postOffice: PostOffice
    val datalytics: DatalyticsManager
    val geofence: GeofenceManager
    val lifecycle: BrimevioLifecycle

    fun scheduleDatalyticsTask(task: DatalyticsCollectionTask)
}
