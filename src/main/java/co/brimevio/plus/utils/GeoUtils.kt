/*
 * Gets one device location from the fused location provider as an RxJava Maybe. getLocation first
 * asks whether a location is available and, if so, reads the last known one. If that gives
 * nothing, it registers this object as the callback for a single update and waits on
 * locationRelay, which onLocationResult feeds. Every public method checks permissions and
 * AppManifest.isLocationEnabled on its own, and errors are logged and turned into empty
 * completion. The private listener classes turn Play services Task callbacks into Rx emitter
 * calls.
 */
package co.brimevio.plus.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import co.brimevio.plus.AppManifest
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.utils.log.PlogGlobals
import co.brimevio.plus.utils.rx.PublishRelay
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class GeoUtils(val context: Context,
               private val fusedLocationProvider: FusedLocationProviderClient,
               private val appManifest: AppManifest)
    : LocationCallback() {

    /**
     * Shared between onLocationResult, which pushes into it, and getLocation's fallback, which
     * takes only its first element.
     */
    private var locationRelay: PublishRelay<Location> = PublishRelay.create()

    override fun onLocationResult(result: LocationResult?) {
        // The callback is delivered on the main looper, as registered in requestLocationUpdate,
        // and the work moves to TaskRunner. A null result or a null lastLocation pushes nothing,
        // so a waiting getLocation keeps waiting until its timeout.
        TaskRunner.execute {
            result?.lastLocation?.let {
                PlogGlobals.plog.info("Location", "New location received ${System.currentTimeMillis()}",
                        "Lat" to it.latitude,
                        "Long" to it.longitude)
                locationRelay.accept(it)
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission is enough.
        return (Permissions.isGranted(context, Permissions.fineLocation)
                || Permissions.isGranted(context, Permissions.coarseLocation))
    }

    /**
     * Tries to get location from location providers in two steps:
     * - First try to get last location from [FusedLocationProviderClient]
     * If failed,
     * - Request a location update and wait for a location to be available.
     * If restricted by any permissions or [AppManifest.isLocationEnabled] is false, the Maybe
     * will complete without any items.
     * If the locations failed to be retrieved before the timeout duration has passed,
     * Maybe will not emit any items and complete.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(timeout: Time = Durations.seconds(10L)): Maybe<Location> {
        return if (!hasLocationPermission() || !appManifest.isLocationEnabled) {
            PlogGlobals.plog.debug("Location", "Location collection is either disabled or denied. Ignoring...")
            Maybe.empty()
        } else {
            // The timeout further down covers the whole chain, not only the fallback. With the
            // default 10 s, if the availability and last-location steps take 3 s, the live request
            // has about 7 s left. When time runs out the chain completes empty, and any error is
            // logged and then completed.
            isLastLocationAvailable()
                    .subscribeOn(TaskRunner.scheduler())
                    .observeOn(TaskRunner.scheduler())
                    .flatMapMaybe { available ->
                        if (available) {
                            // Completes empty when the provider returns a null last location,
                            // which also leads to the live request.
                            getLastLocation()
                        } else {
                            Maybe.empty()
                        }
                    }
                    .switchIfEmpty(Maybe.defer(Callable<MaybeSource<Location>> {
                        // Inside defer, so an update is requested only when the earlier steps
                        // complete empty and this source is subscribed. It is not requested when
                        // the chain is built.
                        requestLocationUpdate(timeout)
                        // Completes with the first location the relay emits, which then ends the
                        // Maybe.
                        locationRelay.firstElement()
                    }))
                    .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS, TaskRunner.scheduler(), Maybe.empty())
                    .doOnError(LocationErrorLogger.instance)
                    .onErrorComplete()

        }
    }

    /**
     * Checks if LocationAvailability returns true and if appropriate permissions are
     * available and enabled in the [AppManifest].
     */
    @SuppressLint("MissingPermission")
    fun isLastLocationAvailable(): Single<Boolean> {
        return if (!hasLocationPermission() || !appManifest.isLocationEnabled) {
            PlogGlobals.plog.debug("Location", "Location collection is either disabled or denied. Ignoring...")
            Single.just(false)
        } else {
            // Bridges the availability Task: success emits its isLocationAvailable flag, and
            // failure becomes onError.
            Single.create<Boolean> { emitter ->
                fusedLocationProvider.locationAvailability
                        .addOnSuccessListener(LocationAvailabilitySuccessListener(emitter))
                        .addOnFailureListener(LocationAvailabilityFailureListener(emitter))
            }
        }
    }

    /**
     * Registers this object for one balanced-power update that expires after the given timeout,
     * and returns at once without waiting for a result.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdate(timeout: Time) {
        PlogGlobals.plog.debug("Location", "Requesting location update")
        val request = LocationRequest.create().apply {
            this.interval = 10000 // 10 seconds
            this.fastestInterval = 2000 // 2 seconds
            this.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            this.numUpdates = 1

            // Matches expiration to the caller's timeout, so the provider's request ends about
            // when getLocation stops waiting.
            expirationDuration = timeout.toMillis()

        }
        // Passing this as the callback routes the result to onLocationResult and from there into
        // locationRelay.
        fusedLocationProvider.requestLocationUpdates(request, this, Looper.getMainLooper())
    }

    /**
     * Tries to get last location from [FusedLocationProviderClient].
     * If restricted by any permissions or [AppManifest.isLocationEnabled] is false, the Maybe
     * will complete without any items.
     * If location is null, Maybe will complete without any items.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Maybe<Location> {
        return if (!hasLocationPermission() || !appManifest.isLocationEnabled) {
            PlogGlobals.plog.debug("Location", "Location collection is either disabled or denied. Ignoring...")
            Maybe.empty()
        } else {
            Maybe.create<Location> { emitter ->
                fusedLocationProvider.lastLocation
                        .addOnSuccessListener(LastLocationSuccessListener(emitter))
                        .addOnFailureListener(LastLocationFailureListener(emitter))
            }
        }
    }

    /**
     * Completes the Single from isLastLocationAvailable with the provider's availability flag.
     */
    private class LocationAvailabilitySuccessListener(val emitter: SingleEmitter<Boolean>)
    : OnSuccessListener<LocationAvailability> {
        override fun onSuccess(availability: LocationAvailability?) {
            emitter.onSuccess(availability!!.isLocationAvailable)
        }

    }

    private class LocationAvailabilityFailureListener(val emitter: SingleEmitter<Boolean>)
    : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }


    /**
     * Logs the coordinates and time, then emits the location, or completes empty when the provider
     * has none.
     */
    private class LastLocationSuccessListener(val emitter: MaybeEmitter<Location>)
    : OnSuccessListener<Location> {
        override fun onSuccess(location: Location?) {
            PlogGlobals.plog.debug("Location", "Last known location retrieved",
                    "Location" to location?.let { "${it.latitude} ${it.longitude}" },
                    "Time" to location?.time)
            location?.let {
                emitter.onSuccess(it)
            } ?: run {
                emitter.onComplete()
            }
        }
    }

    /**
     * Fails the Maybe from getLastLocation with the Task's exception.
     */
    private class LastLocationFailureListener(val emitter: MaybeEmitter<Location>)
    : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }

    /**
     * Logs every error that reaches getLocation's doOnError before onErrorComplete drops it.
     */
    private class LocationErrorLogger<T> : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            PlogGlobals.plog.error("Location", e)
        }

        companion object {
            /**
             * T is not used by accept, and generics are erased, so the cast gives one shared
             * instance typed for doOnError.
             */
            @Suppress("UNCHECKED_CAST")
            val instance = LocationErrorLogger<Any>() as LocationErrorLogger<Throwable>
        }
    }
}
