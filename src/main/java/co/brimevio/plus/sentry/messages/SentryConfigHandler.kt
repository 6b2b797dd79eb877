/*
 * Copies the Sentry settings carried by a config message into the shared config store, writing
 * only the fields present in the message.
 */
package co.brimevio.plus.sentry.messages

import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import co.brimevio.plus.utils.log.LogLevel
import app.util.days
import messaging.MessagingComponents

internal class SentryConfigHandler (private val ctx: MessagingComponents) : (SentryConfigMessage) -> Unit {
    override fun invoke(msg: SentryConfigMessage) {
        val config = ctx.brimevioConfig
        // A null field is skipped, so the value already stored for that key stays in place.
        msg.enabled?.let { config.setBoolean("sentry_enabled", it) }
        msg.dsn?.let { config.setString("sentry_dsn", it) }
        msg.level?.let { config.setEnum("sentry_level", LogLevel::class.java, it) }
        // The interval goes through days() as an Int and is stored in milliseconds; a null from
        // days() stores 0.
        msg.reportInterval?.let { config.setLong("sentry_report_interval", days(it.toInt())?.toMillis() ?: 0) }
    }
}
