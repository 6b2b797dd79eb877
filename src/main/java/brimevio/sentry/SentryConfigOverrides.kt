package brimevio.sentry

import app.util.Duration
import app.util.millis
import co.brimevio.plus.internal.BrimevioConfig

/** The Sentry settings that the push server set (SentryConfigHandler); null where it set none. */
object SentryConfigOverrides {
    fun getEnabledOverride(config: BrimevioConfig): Boolean? =
            if (config.containsKey("sentry_enabled")) config.getBoolean("sentry_enabled", false) else null

    fun getDsnOverride(config: BrimevioConfig): String? =
            if (config.containsKey("sentry_dsn")) config.getString("sentry_dsn", "") else null

    fun getReportInterval(config: BrimevioConfig): Duration? =
            if (config.containsKey("sentry_report_interval")) millis(config.getLong("sentry_report_interval", 0)) else null
}
