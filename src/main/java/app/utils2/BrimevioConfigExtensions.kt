package app.utils2

import app.util.Duration
import app.util.millis
import co.brimevio.plus.datalytics.CollectorSettings
import co.brimevio.plus.datalytics.a_2
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.SendPriority

/**
 * Each setting is read under a key ending in collectable.a, with the matching collectable.d value
 * as the default.
 */
internal fun BrimevioConfig.toCollectorSettings(collectable: a_2): CollectorSettings {
    val priority = getEnum("collectable_send_priority_${collectable.a}",
            SendPriority::class.java,
            collectable.d.c)
    val interval = millis(getLong("collectable_interval_${collectable.a}",
            collectable.d.a.toMillis()))
    val flexTime = millis(getLong("collectable_flex_time_${collectable.a}",
            collectable.d.b.toMillis()))
    val maxAttempts = getInteger("collectable_max_attempts_${collectable.a}",
            collectable.d.d)
    return CollectorSettings(interval, flexTime, priority, maxAttempts)
}

internal fun BrimevioConfig.getLocationCollectionSettings(): Duration {
    val interval = getLong("location_collection_interval", 0L)
    // A missing key, zero or a negative value all give a 0 ms duration, so negative intervals
    // never reach callers.
    return if (interval > 0) {
        millis(interval)
    } else {
        millis(0L)
    }
}
