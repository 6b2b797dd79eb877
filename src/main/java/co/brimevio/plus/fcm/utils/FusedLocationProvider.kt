package co.brimevio.plus.fcm.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import location.api.b_2
import location.api.h_2
import co.brimevio.plus.utils.rx.PublishRelay
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import internals.SchedulerUtils
import logging.DefaultLogger
import advertising.PlayServicesChecker
import sa.i_2
import sa.t_2
import app.util.Duration
import java.util.concurrent.TimeUnit

/**
 * Uses the fused location client to get device location
 */
class FusedLocationProvider(val context: Context,
                            private val fusedClient: b_2
                            ) : h_2() {
    /**
     * Fed only by onLocationResult; getLastLocationWithTimeout waits on it when no last known
     * location comes back.
     */
    private val locationRelay = PublishRelay.q0<Location>()

    /**
     * Returns a maybe that will ask the fused location client
     * to retrieve the last known location of the device
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): i_2<Location> {
        // Without Play Services, fusedClient is never called.
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return i_2.f()

        return i_2.c { emitter ->
            fusedClient.p()
                .g { location ->
                    DefaultLogger.instance.debug(
                            "FCM", "Last known location retrieved",
                            "Location" to location?.let { "${it.latitude} ${it.longitude}" },
                            "Time" to location?.time
                    )
                    // A null last location is never passed to onSuccess; it goes to emitter.a()
                    // instead.
                    if (location == null)
                        emitter.a()
                    else
                        emitter.onSuccess(location)
                }
                .e { e ->
                    emitter.b(e)
                }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocationWithTimeout(timeout: Duration): i_2<Location> {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return i_2.f()

        // Order: check availability, then try the last known location, falling back to a new
        // update request that is waited on through locationRelay. The whole chain is bounded by
        // timeout, and errors are logged under the FCM tag.
        return isLocationAvailable()
                .D(SchedulerUtils.cpuThread())
                .w(SchedulerUtils.cpuThread())
                .q { available ->
                    if (available)
                        getLastLocation()
                    else
                        i_2.f()
                }
                .q(i_2.d {
                    // Requesting location updates...
                    requestLocationUpdates(timeout)
                    locationRelay
                            .A()
                })
                .s(timeout.toMillis(), TimeUnit.MILLISECONDS, SchedulerUtils.cpuThread(), i_2.f())
                .e { e ->
                    DefaultLogger.instance.error("FCM", e)
                }
                .j()
    }

    @SuppressLint("MissingPermission")
    fun isLocationAvailable(): t_2<Boolean> {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return t_2.u(false)

        return t_2.e { emitter ->
            fusedClient.q()
                .g { locationAvailability ->
                    emitter.onSuccess(locationAvailability.k())
                }
                .e { e ->
                    emitter.b(e)
                }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(timeout: Duration) {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return

        LocationRequest.k().apply {
            s(10000)
            r(2000)
            R(102)
            u(1)

            // This is the same timeout that bounds the wait in getLastLocationWithTimeout.
            p(timeout.toMillis())
        }.apply {
            // This provider is registered as the listener, so results arrive in onLocationResult
            // and are pushed to locationRelay.
            fusedClient.s(this, this@FusedLocationProvider, Looper.getMainLooper())
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        SchedulerUtils.exec {
            // Results without a location are dropped, so subscribers never see null.
            locationResult.k()?.let { location ->
                DefaultLogger.instance.info(
                        "FCM", "New location received ${System.currentTimeMillis()}",
                        "Lat" to location.latitude,
                        "Long" to location.longitude
                )
                locationRelay.accept(location)
            }
        }
    }
}
