package co.brimevio.plus.messaging

import co.brimevio.plus.internal.BrimevioException

class BrimevioHttpSyncException(message: String) : BrimevioException(message)

class NoAvailableCourierException : BrimevioException("No courier is available")

/** A courier's registration with its push service. */
enum class RegistrationState { UNAVAILABLE, UNREGISTERED, REGISTERED }
