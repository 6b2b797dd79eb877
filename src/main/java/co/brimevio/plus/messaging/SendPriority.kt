package co.brimevio.plus.messaging

/** How soon a queued message is sent: IMMEDIATE and SOON with a sync asked for at once, WHENEVER
 * with the next sync. */
enum class SendPriority { IMMEDIATE, SOON, WHENEVER }
