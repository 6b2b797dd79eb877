/*
 * Creates the activity lifecycle tracker and the app state, then publishes them as the lifecycle
 * component.
 */
package ir.dorravo.lifecycle

import android.app.Application
import android.content.Context
import app.di.ComponentHolder
import app.internal.core.ComponentRegistry
import app.internal.initializer.ComponentInitializer
import lifecycle.ActivityLifecycle
import lifecycle.AppState
import lifecyclecomponent.LifecycleComponent

class LifecycleInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        val lifecycle = ActivityLifecycle()
        (context.applicationContext as? Application)?.let { lifecycle.register(it) }
        val appState = AppState(lifecycle)
        val component = object : LifecycleComponent {
            override val activityLifecycle = lifecycle
            override fun appState() = appState
        }
        // Stored in the holder and in the registry, so both lookups give this same object.
        ComponentHolder.lifecycleComponent = component
        ComponentRegistry.registerComponent("Lifecycle", LifecycleComponent::class.java, component)
    }
}
