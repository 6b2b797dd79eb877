package app.notify.steps

import co.brimevio.plus.notification.b_2

/**
 * onDone defaults to null, so callers need only supply func.
 */
internal class StepCallbacks(
    val type: b_2,
    val onDone: (() -> Unit)? = null,
    val func: () -> Unit
)
