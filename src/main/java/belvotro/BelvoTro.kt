package belvotro

import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.fcm.geofence.GeofenceRegistrar

import app.component.BrimevioComponent

import app.fcm.GoogleGeoProvider
import app.fcm.FcmManifest
import app.fcm.FcmHandlerHolder

/**
 * Extends BrimevioComponent, so anything holding an BelvoTro also reaches the core accessors as
 * well as these FCM ones.
 */
interface BelvoTro : BrimevioComponent {

    fun getFcmConfig(): FcmHandlerHolder

    fun getFcmTokenProvider(): GoogleGeoProvider

    fun getFcmRegistrar(): RegistrationManager

    fun getGeofenceRegistrar(): GeofenceRegistrar

    fun getFcmCourierInstance(): FcmCourier

    fun getFcmLocationRegistry(): FcmManifest
}
