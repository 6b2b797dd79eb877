/*
 * Serves the debug menu's Sentry commands: `commands` groups labels under "Sentry" and maps each
 * label to the id passed to `handle`. "details" logs the effective enabled flag and DSN, and
 * "send_sample" dispatches a sample error item. `handle` returns true after either id and false
 * for any other.
 */
package brimevio.sentry

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioException
import debug.CommandHandler
import debug.CommandInput
import logging.DefaultLogger

internal class SentryCommandHandler(
        private val brimevioConfig: BrimevioConfig,
        private val manifest: SentryConfig)
    : CommandHandler {
    val commands = mapOf(
            "Sentry" to mapOf(
                    "Get sentry details" to "details",
                    "Send a sample" to "send_sample"))

    override fun handle(commandId: String, input: CommandInput): Boolean {
        when (commandId) {
            "details" -> {
                // A non-null override from the runtime config wins over the manifest value; the
                // same rule holds for the DSN below.
                val enabled = SentryConfigOverrides.getEnabledOverride(brimevioConfig)
                        ?: manifest.sentryEnabled

                val dsn = SentryConfigOverrides.getDsnOverride(brimevioConfig)
                        ?: manifest.sentryDsn

                DefaultLogger.debug("Sentry", "Sentry details",
                        "Enabled" to enabled.toString(),
                        "DSN" to dsn,
                        "Report interval" to SentryConfigOverrides.getReportInterval(brimevioConfig).toString())
            }
            "send_sample" -> {
                // A sample error log entry, with tag, data and an exception attached.
                DefaultLogger.createErrorItem()
                        .addTags("Sentry")
                        .setMessage("This is a test message to be sent to sentry")
                        .putLogData("DataKey", "DataValue")
                        .setThrowable(BrimevioException("Manual error using debug command"))
                        .dispatch()
            }
            else -> return false
        }

        // Reached only by the two known ids, since the else branch has already returned.
        return true
    }
}
