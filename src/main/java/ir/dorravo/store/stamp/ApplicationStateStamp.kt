package ir.dorravo.store.stamp

import app.di.ComponentHolder

/**
 * Whether the app was in the foreground when the events were sent.
 */
object ApplicationStateStamp : Stamp() {
    override val type = StampType.APPLICATION_STATE

    override fun collectData(): Map<String, Any?> = mapOf(
        "state" to if (ComponentHolder.lifecycleComponent.appState().isInForeground()) "foreground" else "background"
    )
}
