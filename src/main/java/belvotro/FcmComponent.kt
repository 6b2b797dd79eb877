/*
 * Joins a core BrimevioComponent with the FCM objects handed to its constructor. Kotlin delegation
 * forwards every core member to core, while the FCM getters return the stored constructor
 * arguments.
 */
package belvotro

import app.component.BrimevioComponent
import app.fcm.FcmHandlerHolder
import app.fcm.FcmManifest
import app.fcm.GoogleGeoProvider
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.fcm.geofence.GeofenceRegistrar

/** The FCM component: the core accessors, and the FCM pieces built on them. */
class FcmComponent(
        core: BrimevioComponent,
        private val fcmConfig: FcmHandlerHolder,
        private val geoProvider: GoogleGeoProvider,
        private val geofenceRegistrar: GeofenceRegistrar,
        private val courier: FcmCourier,
        private val manifest: FcmManifest
) : BelvoTro, BrimevioComponent by core {
    override fun getFcmConfig() = fcmConfig

    override fun getFcmTokenProvider() = geoProvider

    /**
     * Nothing is stored for this getter; each call asks the delegated core for its registration
     * manager.
     */
    override fun getFcmRegistrar(): RegistrationManager = getRegistrationManager()

    override fun getGeofenceRegistrar() = geofenceRegistrar

    override fun getFcmCourierInstance() = courier

    override fun getFcmLocationRegistry() = manifest
}
