package co.brimevio.plus.messaging

/** The in-app messages' name for an upstream message written by its generated adapter. */
typealias TypedUpstreamMessage<T> = messaging2.MixedMessage<T>
