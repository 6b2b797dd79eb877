/*
 * Invokes the action's callback only if its label still equals the expected key; otherwise does
 * nothing.
 */
package ir.dorravo.internal.trigger

import platform.utils.DebouncedAction

internal class KeyMatchCallback(
    private val state: DebouncedAction,
    private val expectedKey: String
) : () -> Unit {
    override fun invoke() {
        if (this.state.label == this.expectedKey) {
            this.state.callback?.invoke()
        }
    }
}
