/*
 * Keeps name-keyed maps of registered inbound, outbound and geofence couriers, and chooses one
 * inbound courier. Selection drops couriers that report UNAVAILABLE. A lone survivor wins; among
 * several, the preferred name wins, and otherwise the first registered one does. The preferred
 * name is the stored config value when it is non-blank, otherwise the manifest default, and
 * setPreferredCourier stores only names found in courierOrder.
 */
package messaging2

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.NoAvailableCourierException
import co.brimevio.plus.messaging.RegistrationState
import brimevio.upstream.AppManifest

class CourierRegistry constructor(
    private val brimevioConfig: BrimevioConfig,
    private val appManifest: AppManifest,
) {
    private val courierOrder = listOf("fcm", "hms")
    private val outboundCouriers = mutableMapOf<String, Transport>()
    private val inboundCouriers = mutableMapOf<String, InboundCourier>()
    private val geoProviderMap = mutableMapOf<String, GeofenceCourier>()

    private val courierMetadata = mutableMapOf<String, Any>()

    val geoProviders get() = geoProviderMap.values.toList()

    val inboundCouriers2 get() = inboundCouriers.values.toList()

    val preferredCourier: String
        get() {
            val defaultCourier = appManifest.defaultCourier
            val preferred = brimevioConfig.getString("preferred_courier", "")
            return if (preferred.isNotBlank()) preferred else defaultCourier
        }

    fun selectInboundCourier(): InboundCourier? {
        var inboundCourier: InboundCourier?
        val availableCouriers = inboundCouriers2.filter {
            it.getRegistrationState() != RegistrationState.UNAVAILABLE
        }
        inboundCourier = null
        when {
            availableCouriers.isEmpty() -> Unit
            availableCouriers.size == 1 -> inboundCourier = availableCouriers.first()
            else -> {
                val cNames = availableCouriers.map { it.name }
                if (preferredCourier in cNames) {
                    inboundCourier = inboundCouriers[preferredCourier]
                        ?: throw NoAvailableCourierException()
                } else {
                    // For example, with fcm and hms both available and a preferred name of
                    // "other", fcm is returned if it was registered first, since the map and the
                    // filtered list keep insertion order.
                    inboundCourier = availableCouriers.first()
                }
            }
        }
        return inboundCourier
    }

    fun selectOutboundCourier(): Transport? {
        // Yields the selected inbound courier only when that object also implements Transport;
        // otherwise it returns null.
        return if (selectInboundCourier() is Transport) selectInboundCourier() as Transport else null
    }

    fun registerGeoProvider(geoProvider: GeofenceCourier) {
        geoProviderMap[geoProvider.name] = geoProvider
    }

    fun registerInboundCourier(inboundCourier: InboundCourier) {
        inboundCouriers[inboundCourier.name] = inboundCourier
    }

    fun registerOutboundCourier(outboundCourier: Transport) {
        // Keyed by protocol rather than name, so a later courier with the same protocol replaces
        // the earlier one.
        outboundCouriers[outboundCourier.protocol] = outboundCourier
    }

    fun setPreferredCourier(courier: String) {
        if (courier in courierOrder) {
            brimevioConfig.putString("preferred_courier", courier)
        }
    }


}
