/*
 * Declares the contract for a push channel: topic subscription, registration and its state, device
 * and topic info maps, and token retrieval.
 */
package messaging2

import android.content.Context
import co.brimevio.plus.messaging.RegistrationState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface InboundCourier{
    val name: String
    fun unsubscribe(topicName: String): Completable
    fun subscribe(topicName: String): Completable

    fun observeRegistrationState() : Single<RegistrationState>
    fun watchRegistrationState(): Observable<RegistrationState>
    /**
     * CourierRegistry reads this synchronously when choosing a courier, and UNAVAILABLE excludes
     * this courier from selection.
     */
    fun getRegistrationState(): RegistrationState
    fun getDeviceInfo(): Single<Map<String, Any>>

    fun getTopicInfo(): Single<Map<String, Any>>

    fun register()

    fun connect()
    fun getToken(context: Context): Single<String>
}
