package co.brimevio.plus.datalytics

import app.util.Duration
import co.brimevio.plus.messaging.SendPriority

/**
 * How a collectable is collected: every [a] (interval) within a flex time [b], its data sent with
 * priority [c], a failed run tried at most [d] times.
 */
class CollectorSettings(val a: Duration, val b: Duration, val c: SendPriority, val d: Int)
