/*
 * Resolves a notification build step's timeout. A step-specific config key, built from the step's
 * JSON value, takes precedence over the general key. Negative or missing values fall through to
 * the defaults: 35 seconds for sound download and 20 seconds for every other step.
 */
package app.notify.steps

import app.util.Duration
import app.util.millis
import app.util.seconds
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.notification.NotificationBuildStep

fun BrimevioConfig.stepTimeout(step: NotificationBuildStep): Duration {
    val stepTimeout = {
        getLong(
            "notif_build_step_timeout_" + moshi.adapter(NotificationBuildStep::class.java)
                .toJsonValue(step), -1L
        )
            .takeIf { it >= 0 }
            ?.let { millis(it) }
    }

    val generalTimeout = {
        getLong("notif_build_step_timeout", -1L)
            .takeIf { it >= 0 }
            ?.let { millis(it) }
    }

    // The lambdas make the general key read only when the step key gives nothing; for example, a
    // step value of -1 and a general value of 5000 yield 5000 ms.
    return stepTimeout()
        ?: generalTimeout()
        ?: when (step) {
            NotificationBuildStep.SOUND_DOWNLOAD -> seconds(35)
            else -> seconds(20)
        }
}
