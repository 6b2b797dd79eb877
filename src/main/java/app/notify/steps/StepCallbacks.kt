/*
 * Pairs a notification build step with its work and an optional completion callback.
 */
package app.notify.steps

import co.brimevio.plus.notification.NotificationBuildStep

internal class StepCallbacks(
    val type: NotificationBuildStep,
    val onDone: (() -> Unit)? = null,
    val func: () -> Unit
)
