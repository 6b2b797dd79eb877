package belvotro

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import co.brimevio.plus.fcm.geofence.FcmGeofenceReceiver

import javax.inject.Provider
import dagger.internal.Preconditions

class GeofencePendingIntentProvider(
    @JvmField val module: FcmModule,
    @JvmField val contextProvider: Provider<Context>
) : Provider<PendingIntent> {

    override fun get(): PendingIntent {
        val context = contextProvider.get()

        // setPackage limits delivery to this app's package, and the target class limits it to
        // FcmGeofenceReceiver.
        val intent =
            Intent(context, FcmGeofenceReceiver::class.java).apply { setPackage(context.packageName) }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // update its extras. Play services fills in the transition, so it must be mutable.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        val broadcast: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        return Preconditions.checkNotNullFromProvides(broadcast)

    }
}
