package belvotro

/** The FCM component's module, which its providers hold. */
class FcmModule
