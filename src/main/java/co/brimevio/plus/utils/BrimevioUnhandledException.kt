package co.brimevio.plus.utils

/** An error caught where the SDK runs on the app's threads, logged instead of thrown. */
class BrimevioUnhandledException(cause: Throwable) : Exception(cause)
