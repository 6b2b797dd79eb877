package co.brimevio.plus.messaging

/** A stored message waits in the queue until it goes out in a parcel, and is in flight until the
 * parcel is marked sent (the message is deleted) or failed (it waits again). */
enum class UpstreamMessageState { PENDING, IN_FLIGHT }
