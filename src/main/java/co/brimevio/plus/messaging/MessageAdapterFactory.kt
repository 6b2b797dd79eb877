package co.brimevio.plus.messaging

/** The in-app and response messages' name for the downstream decoder. */
typealias MessageAdapterFactory<T> = messaging2.MessageDecoder<T>
