/*
 * Mixin that requests the device location with a ten-second argument and turns the result into a
 * lat/long map, optionally nested under a "location" key.
 */
package metadata

import android.location.Location

import co.brimevio.plus.internal.ComponentNotAvailableException

import messaging2.MessageMixin

import app.component.BrimevioComponent

import app.util.seconds

import io.reactivex.Single

import co.brimevio.plus.internal.ComponentLocator

class LocationInfoProvider(private val isNested: Boolean): MessageMixin() {
    /**
     * Fallback for when the request yields no location. locationToMap recognizes this instance and
     * returns an empty map, so nothing is added even in nested mode.
     */
    private val emptyLocation = Location("")

    private fun locationToMap(location: Location): Map<String, Any?> {
        return if (location == emptyLocation) {
            mapOf()
        } else {
            val dataObj = mapOf(
                    "lat" to location.latitude,
                    "long" to location.longitude)

            if (isNested) {
                // Example: latitude 1.5, longitude 2.5 in nested mode gives {location: {lat: 1.5,
                // long: 2.5}}.
                mapOf("location" to dataObj)
            } else {
                dataObj
            }
        }
    }

    override fun getMixinData(): Single<Map<String, Any?>> {
        // A missing core component throws here, synchronously, before any Single exists.
        val core = ComponentLocator.instance.getComponent(BrimevioComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        return core.getLocationProvider().requestLocation(seconds(10))
                .toSingle(emptyLocation)
                .map(::locationToMap)
    }
}
