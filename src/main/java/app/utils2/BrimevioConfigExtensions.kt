/*
 * Builds collector scheduling settings per collectable and a location collection interval from
 * BrimevioConfig, passing the collectable's or a zero default to each getter.
 */
package app.utils2

import app.util.Duration
import app.util.millis
import co.brimevio.plus.datalytics.CollectorSettings
import co.brimevio.plus.datalytics.Collectable
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.SendPriority

/**
 * Each setting is read under a key ending in collectable.id, with the matching collectable.defaultSettings value
 * as the default.
 */
internal fun BrimevioConfig.toCollectorSettings(collectable: Collectable): CollectorSettings {
    val priority = getEnum("collectable_send_priority_${collectable.id}",
            SendPriority::class.java,
            collectable.defaultSettings.priority)
    // Interval and flex time are read as millisecond longs, so the default Durations are turned
    // into millis and the results wrapped back with millis.
    val interval = millis(getLong("collectable_interval_${collectable.id}",
            collectable.defaultSettings.interval.toMillis()))
    val flexTime = millis(getLong("collectable_flex_time_${collectable.id}",
            collectable.defaultSettings.flexTime.toMillis()))
    val maxAttempts = getInteger("collectable_max_attempts_${collectable.id}",
            collectable.defaultSettings.maxAttempts)
    // The constructor order differs from the read order: interval, flexTime, priority,
    // maxAttempts.
    return CollectorSettings(interval, flexTime, priority, maxAttempts)
}

/**
 * Any stored value not above zero gives a zero Duration, so a stored -5 and the default 0 both
 * yield millis(0), while 60000 yields millis(60000).
 */
internal fun BrimevioConfig.getLocationCollectionSettings(): Duration {
    val interval = getLong("location_collection_interval", 0L)
    return if (interval > 0) {
        millis(interval)
    } else {
        millis(0L)
    }
}
