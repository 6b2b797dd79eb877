package co.brimevio.plus.fcm.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import co.brimevio.plus.datalytics.geofence.GeofenceTransitionsJobIntentService

/** Gets the geofence transitions that Play services sends and hands them to the transition service. */
class FcmGeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
    }

    companion object {
        const val JOB_ID = 1071
    }
}
