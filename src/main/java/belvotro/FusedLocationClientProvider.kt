/*
 * Supplies a FusedLocationProviderClient built from the injected context; every get call asks
 * LocationServices anew, with no caching in this class.
 */
package belvotro

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import javax.inject.Provider
import dagger.internal.Preconditions

class FusedLocationClientProvider(@JvmField val module: FcmModule,
                                  @JvmField val contextProvider: Provider<Context>) : Provider<FusedLocationProviderClient> {

    override fun get(): FusedLocationProviderClient {
        val context = contextProvider.get()

        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        // Fails fast if LocationServices handed back null, instead of letting a null reach the
        // injection site.
        return Preconditions.checkNotNullFromProvides(client)
    }
}
