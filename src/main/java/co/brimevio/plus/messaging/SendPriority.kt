package co.brimevio.plus.messaging

/** How soon a queued message is sent: IMMEDIATE at once, the others with the next flush. */
enum class SendPriority { IMMEDIATE, SOON, WHENEVER }
