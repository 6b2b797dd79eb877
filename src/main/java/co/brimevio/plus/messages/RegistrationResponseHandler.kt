package co.brimevio.plus.messages

import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import logging.DefaultLogger
import messaging.MessagingComponents

internal class RegistrationResponseHandler(private val context: MessagingComponents) :
        (RegistrationResponseMessage) -> Unit {

    override fun invoke(message: RegistrationResponseMessage) {
        context.registrationManager.run {
            when (message.status) {
                RegistrationResponseMessage.Status.SUCCESS -> {
                    val token = message.message
                    val courier = courierProvider.getCourier()
                    // The missing-courier check comes first, so nothing is saved and the
                    // registered flag stays untouched.
                    if (courier == null) {
                        DefaultLogger.wtf("Registration", "Registration successful, but no receiver courier is available.")
                        return
                    }

                    // A null token keeps whatever token is already stored.
                    token?.let { tokenStore.saveToken(it) }
                    registeredState = true
                    scheduler.scheduleSync()

                    DefaultLogger.info("Registration", "Registration successful")
                    // Runs last, after the token, the registered flag and the sync are in place.
                    courier.register()
                }
                RegistrationResponseMessage.Status.FAIL -> {
                    DefaultLogger.warn("Registration", "Registration failed response received",
                            "Error" to (message.error ?: ""))
                }
                else -> {}
            }
        }
    }
}
