/*
 * Adapts Firebase Cloud Messaging to the inbound courier contract, turning Play services tasks
 * into Rx types through one helper and tracking registration state in a subject seeded from the
 * stored token.
 */
package co.brimevio.plus.fcm

import android.content.Context
import app.fcm.FcmServiceManager
import co.brimevio.plus.messaging.RegistrationState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import messaging2.InboundCourier

/**
 * The inbound courier over Firebase Cloud Messaging: token, topics and registration state.
 */
class FcmCourier(
        private val serviceManager: FcmServiceManager,
        private val tokenStore: FcmTokenStore
) : InboundCourier {
    override val name = "fcm"

    /**
     * An empty stored token starts the state as UNREGISTERED, and any other token starts it as
     * REGISTERED.
     */
    private val state = BehaviorSubject.createDefault(
            if (tokenStore.token.isEmpty()) RegistrationState.UNREGISTERED else RegistrationState.REGISTERED)

    /**
     * Completes once the topic call has finished; the task's result is replaced by true and then
     * dropped.
     */
    override fun subscribe(topicName: String): Completable =
            messaging { it.subscribeToTopic(topicName).continueWith { true } }.ignoreElement()

    override fun unsubscribe(topicName: String): Completable =
            messaging { it.unsubscribeFromTopic(topicName).continueWith { true } }.ignoreElement()

    /**
     * Gives only the current state, while watchRegistrationState keeps emitting later changes.
     */
    override fun observeRegistrationState(): Single<RegistrationState> = state.firstOrError()

    override fun watchRegistrationState(): Observable<RegistrationState> = state

    override fun getRegistrationState(): RegistrationState = state.value ?: RegistrationState.UNREGISTERED

    override fun getDeviceInfo(): Single<Map<String, Any>> =
            Single.just(mapOf("courier" to name, "fcm_token" to tokenStore.token))

    override fun getTopicInfo(): Single<Map<String, Any>> = Single.just(emptyMap())

    /**
     * Only marks the state REGISTERED for watchers and makes no Firebase call.
     */
    override fun register() = state.onNext(RegistrationState.REGISTERED)

    override fun connect() {
        // Fetches the FirebaseMessaging instance and ignores both its value and any error.
        serviceManager.getFirebaseMessaging().subscribe({ }, { })
    }

    override fun getToken(context: Context): Single<String> = messaging { it.token }

    /**
     * Each call first waits for the FirebaseMessaging instance, then emits the task's success
     * value or its failure exception.
     */
    private fun <T : Any> messaging(call: (FirebaseMessaging) -> Task<T>): Single<T> =
            serviceManager.getFirebaseMessaging().flatMap { messaging ->
                Single.create<T> { emitter ->
                    call(messaging)
                            .addOnSuccessListener { emitter.onSuccess(it) }
                            .addOnFailureListener { emitter.onError(it) }
                }
            }
}
