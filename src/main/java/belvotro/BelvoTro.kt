package belvotro

import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.RegistrationManager as FcmRegistrar
import co.brimevio.plus.fcm.geofence.GeofenceRegistrar

import app.component.BrimevioComponent as CoreComponent

import app.fcm.GoogleGeoProvider
import app.fcm.FcmManifest
import app.fcm.FcmHandlerHolder

/**
 * Extends CoreComponent, so anything holding an BelvoTro also reaches the core accessors as
 * well as these FCM ones.
 */
interface BelvoTro : CoreComponent {

    fun getFcmConfig(): FcmHandlerHolder

    fun getFcmTokenProvider(): GoogleGeoProvider

    fun getFcmRegistrar(): FcmRegistrar

    fun getGeofenceRegistrar(): GeofenceRegistrar

    fun getFcmCourierInstance(): FcmCourier

    fun getFcmLocationRegistry(): FcmManifest
}
