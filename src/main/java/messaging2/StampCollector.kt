/*
 * Builds a stamp for an upstream parcel, a flat map of device, app, user and time fields, and
 * wraps the parcel with it as a StampedParcel. stampParcel calls createStamp, which picks an
 * inbound courier from the registry. collectStamps then merges a default stamp with that courier's
 * device info into one map. With no courier the stamp is empty instead of an error, so stamping
 * still succeeds.
 */
package messaging2

import android.content.Context
import app.util.TimeSource
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.utils.DeviceIDHelper
import com.squareup.moshi.Types
import brimevio.core.BrimevioMoshi
import io.reactivex.Observable
import io.reactivex.Single
import logging.DefaultLogger
import brimevio.upstream.AppManifest

/**
 * This class is responsible for collection parcel stamps
 */
class StampCollector(
    private val deviceId: DeviceIDHelper,
    private val appManifest: AppManifest,
    private val userCredentials: UserCredentials,
    private val context: Context,
    private val moshi: BrimevioMoshi,
    private val courierRegistry: CourierRegistry
) {

    /**
     * Apply a stamp to a parcel.
     * Stamps and their messages sizes are logged.
     */
    private fun applyStamp(parcel: UpstreamParcel, stamp: Map<String, Any?>): StampedParcel {
        // The stamped parcel is built first; the logging that follows only measures sizes and does
        // not change it.
        val stampedParcel = StampedParcel(parcel, stamp)
        // Gives Moshi the full Map<String, Any> type so it can return an adapter for string-keyed
        // maps.
        val stampAdapterType = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
        )
        val stampAdapter = moshi.adapter<Map<String, Any?>>(stampAdapterType)

        DefaultLogger.createDebugItem()
                .addTags("Messaging")
                .setMessage("Stamping parcel")
                .putLogData("Parcel", parcel.parcelId)
                .putLogData("Size", parcel.messages.map {
                    // Size is the sum of each message's JSON length in characters; messages of 120
                    // and 80 characters log 200.
                    it.toJson(moshi.moshi).length
                }.sum())
                .putLogData("Stamp size", stampAdapter.toJson(stamp).length)
                .dispatch()
        return stampedParcel
    }

    private fun newStampMap(): MutableMap<String, Any?> {
        return mutableMapOf()
    }

    private fun mergeStamp(stamp: MutableMap<String, Any?>, courierStamp: Map<String, Any?>) {
        stamp.putAll(courierStamp)
    }

    /**
     * In the default stamp, takeIf yields null when its check fails and listOfNotNull drops it, so
     * a blank email or a version of 2999 omits the key rather than writing null.
     */
    private fun collectStamps(courier: InboundCourier, parcel: UpstreamParcel, deviceInfoSdkVersion:Int): Single<MutableMap<String, Any?>> {
        // User credentials are only stamped when present and the version is at least 3000
        val defaultStamp: Map<String, Any?> = listOfNotNull<Pair<String, Any?>>(
                "platform" to 1,
                "message_id" to parcel.parcelId,
                "android_id" to deviceId.androidId,
                "gaid" to deviceId.gaid,
                "app_id" to appManifest.appId,
                "package_name" to context.packageName,
                "pvc" to 200600399,
                ("cid" to userCredentials.cid).takeIf { it.second.isNotBlank() && deviceInfoSdkVersion >= 3000 },
                ("email" to userCredentials.email).takeIf { it.second.isNotBlank() && deviceInfoSdkVersion >= 3000 },
                ("pn" to userCredentials.phoneNumber).takeIf { it.second.isNotBlank() && deviceInfoSdkVersion >= 3000 },
                "time" to TimeSource.currentMillis()
        ).toMap()

        // startWith emits the default stamp before the courier's device info, and collect applies
        // putAll in that order into a fresh map, so device info overwrites default keys it shares.
        return Observable.just(courier)
                .flatMapSingle<Map<String, Any?>> { inboundCourier -> inboundCourier.getDeviceInfo() }
                .startWith(defaultStamp)
                .collect({ newStampMap() }, { stamp: MutableMap<String, Any?>, courierStamp: Map<String, Any?> -> mergeStamp(stamp, courierStamp) })
    }


    fun createStamp(parcel: UpstreamParcel,deviceInfoSdkVersion:Int): Single<Map<String, Any?>> {
        // The courier is chosen when createStamp is called, not when the result is subscribed to.
        val courier = courierRegistry.selectInboundCourier()
        return if (courier != null) {
            // defer runs collectStamps only at subscription, so the time field and credential
            // reads are taken fresh for each subscription.
            Single.defer { collectStamps(courier, parcel,deviceInfoSdkVersion) }
        } else {
            DefaultLogger.error("Messaging", "Can not collect parcel while no couriers available")
            // Callers get an empty map, and applyStamp then wraps the parcel with no stamp fields.
            Single.just(emptyMap())
        }
    }

    /**
     * Yields a Single of StampedParcel, or an error if the courier's device info fails.
     */
    fun stampParcel(parcel: UpstreamParcel,deviceInfoSdkVersion:Int) =
            createStamp(parcel,deviceInfoSdkVersion).map { stamp -> applyStamp(parcel, stamp) }
}
