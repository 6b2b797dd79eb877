package co.brimevio.plus.fcm.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.jakewharton.rxrelay2.PublishRelay
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import co.brimevio.plus.internal.TaskRunner
import logging.DefaultLogger
import advertising.PlayServicesChecker
import io.reactivex.Maybe
import io.reactivex.Single
import app.util.Duration
import java.util.concurrent.TimeUnit

/**
 * Uses the fused location client to get device location
 */
class FusedLocationProvider(val context: Context,
                            private val fusedClient: FusedLocationProviderClient
                            ) : LocationCallback() {
    /**
     * Fed only by onLocationResult; getLastLocationWithTimeout waits on it when no last known
     * location comes back.
     */
    private val locationRelay = PublishRelay.create<Location>()

    /**
     * Returns a maybe that will ask the fused location client
     * to retrieve the last known location of the device
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Maybe<Location> {
        // Without Play Services, fusedClient is never called.
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return Maybe.empty()

        return Maybe.create { emitter ->
            fusedClient.lastLocation
                .addOnSuccessListener { location ->
                    DefaultLogger.debug(
                            "FCM", "Last known location retrieved",
                            "Location" to location?.let { "${it.latitude} ${it.longitude}" },
                            "Time" to location?.time
                    )
                    // A null last location is never passed to onSuccess; it goes to emitter.onComplete()
                    // instead.
                    if (location == null)
                        emitter.onComplete()
                    else
                        emitter.onSuccess(location)
                }
                .addOnFailureListener { e ->
                    emitter.onError(e)
                }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocationWithTimeout(timeout: Duration): Maybe<Location> {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return Maybe.empty()

        // Order: check availability, then try the last known location, falling back to a new
        // update request that is waited on through locationRelay. The whole chain is bounded by
        // timeout, and errors are logged under the FCM tag.
        return isLocationAvailable()
                .subscribeOn(TaskRunner.cpuThread())
                .observeOn(TaskRunner.cpuThread())
                .flatMapMaybe { available ->
                    if (available)
                        getLastLocation()
                    else
                        Maybe.empty()
                }
                .switchIfEmpty(Maybe.defer {
                    // Requesting location updates...
                    requestLocationUpdates(timeout)
                    locationRelay
                            .firstElement()
                })
                .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS, TaskRunner.cpuThread(), Maybe.empty())
                .doOnError { e ->
                    DefaultLogger.errorWithThrowable("FCM", "Location request failed", e)
                }
                .onErrorComplete()
    }

    @SuppressLint("MissingPermission")
    fun isLocationAvailable(): Single<Boolean> {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return Single.just(false)

        return Single.create { emitter ->
            fusedClient.locationAvailability
                .addOnSuccessListener { locationAvailability ->
                    emitter.onSuccess(locationAvailability.isLocationAvailable)
                }
                .addOnFailureListener { e ->
                    emitter.onError(e)
                }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(timeout: Duration) {
        if (!PlayServicesChecker.isPlayServicesAvailable(context))
            return

        LocationRequest.create().apply {
            setInterval(10000)
            setFastestInterval(2000)
            setPriority(102)
            setNumUpdates(1)

            // This is the same timeout that bounds the wait in getLastLocationWithTimeout.
            setExpirationDuration(timeout.toMillis())
        }.apply {
            // This provider is registered as the listener, so results arrive in onLocationResult
            // and are pushed to locationRelay.
            fusedClient.requestLocationUpdates(this, this@FusedLocationProvider, Looper.getMainLooper())
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        TaskRunner.runOnCpuThread {
            // Results without a location are dropped, so subscribers never see null.
            locationResult.lastLocation?.let { location ->
                DefaultLogger.info(
                        "FCM", "New location received ${System.currentTimeMillis()}",
                        "Lat" to location.latitude,
                        "Long" to location.longitude
                )
                locationRelay.accept(location)
            }
        }
    }
}
