package messaging2

import android.content.Context
import co.brimevio.plus.messaging.RegistrationState
import io.reactivex.Completable as a_2
import io.reactivex.Observable as n_2
import io.reactivex.Single as t_2

/**
 * CourierRegistry skips couriers whose getRegistrationState returns UNAVAILABLE. It matches name
 * against the preferred courier when several remain.
 */
interface InboundCourier{
    val name: String
    fun unsubscribe(topicName: String): a_2
    fun subscribe(topicName: String): a_2

    fun observeRegistrationState() : t_2<RegistrationState>
    fun watchRegistrationState(): n_2<RegistrationState>
    fun getRegistrationState(): RegistrationState
    fun getDeviceInfo(): t_2<Map<String, Any>>

    fun getTopicInfo(): t_2<Map<String, Any>>

    fun register()

    fun connect()
    fun getToken(context: Context): t_2<String>
}
