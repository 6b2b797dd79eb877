package co.brimevio.plus.datalytics

import app.util.Duration
import co.brimevio.plus.messaging.SendPriority

/**
 * How a collectable is collected: every [interval] within a flex time [flexTime], its data sent
 * with [priority], a failed run tried at most [maxAttempts] times.
 */
class CollectorSettings(val interval: Duration, val flexTime: Duration, val priority: SendPriority, val maxAttempts: Int)
