package belvotro

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import co.brimevio.plus.fcm.geofence.FcmGeofenceReceiver

import od.a_2
import app.inject.b_2

class GeofencePendingIntentProvider(
    @JvmField val module: FcmModule,
    @JvmField val contextProvider: a_2<Context>
) : a_2<PendingIntent> {

    override fun get(): PendingIntent {
        val context = contextProvider.get()

        // setPackage limits delivery to this app's package, and the target class limits it to
        // FcmGeofenceReceiver.
        val intent =
            Intent(context, FcmGeofenceReceiver::class.java).apply { setPackage(context.packageName) }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // update its extras. Android 12 and later require an explicit mutability flag.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val broadcast: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        return b_2.d(broadcast)

    }
}
