/*
 * Gets the device location from every geo provider in the courier registry through RxJava, but
 * only when a location permission is granted and the manifest allows collection. Each call to a
 * provider has a timeout and turns errors into an empty or false result, so one failing provider
 * does not fail the whole query. The results are collected into a list and the one with the newest
 * timestamp wins. requestLocationUpdates instead calls each provider directly and only logs
 * failures.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import co.brimevio.plus.utils.log.LogLevel
import logging.DefaultLogger
import brimevio.upstream.AppManifest
import app.utils.PermissionChecker
import co.brimevio.plus.internal.TaskRunner
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single
import messaging2.CourierRegistry
import messaging2.GeofenceCourier
import java.util.concurrent.TimeUnit

/**
 * Utility class for retrieving the device's location
 */
class LocationProvider(private val context: Context,
                       private val courierRegistry: CourierRegistry,
                       private val appManifest: AppManifest) {
    /**
     * Checked again on every read, so a permission granted or revoked at runtime counts from the
     * next call; either fine or coarse permission is enough.
     */
    private val isLocationEnabled: Boolean
        get() = (PermissionChecker.hasPermission(context, PermissionChecker.fineLocationPermission) || PermissionChecker.hasPermission(context, PermissionChecker.coarseLocationPermission))
                && appManifest.isLocationCollectionEnabled

    /**
     * Waits at most 5 seconds on the io scheduler; a timeout or an error completes empty instead
     * of failing.
     */
    private fun GeofenceCourier.lastLocationMaybe(): Maybe<Location> {
        return getLastLocation()
                .timeout(5, TimeUnit.SECONDS, TaskRunner.ioThread())
                .onErrorComplete()
    }

    /**
     * Creates a [Maybe] which emits the location with the most recent timestamp among
     * the given [locations] list. If the list is empty, then the Maybe emits no location.
     */
    private fun latestOf(locations: List<Location>): Maybe<Location> {
        // Chooses by Location.time; when two locations tie, maxByOrNull keeps the one that comes
        // first in the list.
        return Maybe.create { emitter: MaybeEmitter<Location> ->
            locations.maxByOrNull { it.time }
                    ?.let(emitter::onSuccess)
                    ?: emitter.onComplete()
        }
    }

    /**
     * The same timeout goes to the provider and is applied again to the stream, so the wait is
     * still cut off; errors complete empty.
     */
    private fun GeofenceCourier.locationMaybe(timeout: Duration): Maybe<Location> {
        return requestLocation(timeout)
                .timeout(timeout.time, timeout.timeUnit, TaskRunner.ioThread())
                .onErrorComplete()
    }

    /**
     * Creates a [Maybe] which emits the latest location among the given [locations].
     */
    private fun newestLocationMaybe(locations: List<Location>): Maybe<Location> {
        return Maybe.create { emitter: MaybeEmitter<Location> ->
            locations.maxByOrNull { it.time }
                    ?.let(emitter::onSuccess)
                    ?: emitter.onComplete()
        }
    }

    /**
     * Waits up to 10 seconds; a timeout or an error counts as unavailable instead of failing.
     */
    private fun GeofenceCourier.lastKnownAvailable(): Single<Boolean> {
        return isAvailable()
                .timeout(10, TimeUnit.SECONDS, TaskRunner.ioThread())
                .onErrorReturnItem(false)
    }

    /**
     * Returns the device's last location.
     */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Maybe<Location> {
        if (!isLocationEnabled) {
            DefaultLogger.trace("Location", "Location collection is either disabled or denied. So, No last location")
            return Maybe.empty()
        }
        // Providers that complete empty add nothing to the list. With no providers, or none that
        // return a location, the list is empty and the result completes empty.
        return Observable.fromIterable(courierRegistry.geoProviders)
                .flatMapMaybe { it.lastLocationMaybe() }
                .toList()
                .onErrorReturnItem(emptyList())
                .flatMapMaybe(::latestOf)
    }

    /**
     * Requests the location from all providers and returns the most recent one.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(timeout: Duration = seconds(10)): Maybe<Location> {
        if (!isLocationEnabled) {
            DefaultLogger.trace("Location", "Location collection is either disabled or denied. No location provided")
            return Maybe.empty()
        }
        // Works like lastLocation, but asks each provider for a new fix limited by timeout, which
        // is 10 seconds by default.
        return Observable.fromIterable(courierRegistry.geoProviders)
                .flatMapMaybe { it.locationMaybe(timeout) }
                .toList()
                .onErrorReturnItem(emptyList())
                .flatMapMaybe(::newestLocationMaybe)
    }

    /**
     * Checks whether any provider has a last known location available.
     */
    @SuppressLint("MissingPermission")
    fun isLastLocationAvailable(): Single<Boolean> {
        if (!isLocationEnabled) {
            DefaultLogger.trace("Location", "Location collection is either disabled or denied. Last location unavailable")
            return Single.just(false)
        }
        // any emits true as soon as one provider reports true; with no providers it emits false.
        return Observable.fromIterable(courierRegistry.geoProviders)
                .flatMapSingle { it.lastKnownAvailable() }
                .any { it }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(timeout: Duration) {
        DefaultLogger.trace("Location", "Requesting location update")
        // Providers are called one after another. An exception is logged at debug level together
        // with that provider and does not stop the remaining providers.
        courierRegistry.geoProviders.forEach {
            try {
                it.requestLocationUpdates(timeout)
            } catch (e: Exception) {
                DefaultLogger.createWarnItem()
                        .addTags("Location")
                        .setMessage("Failed to update location")
                        .setLogCatLevel(LogLevel.DEBUG)
                        .putLogData("Provider", it)
                        .setThrowable(e)
                        .dispatch()
            }
        }
    }

}
