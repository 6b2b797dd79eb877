/*
 * Registers the internal component early in initialization.
 */
package ir.dorravo.internal

import android.content.Context
import app.di.ComponentHolder
import app.internal.core.ComponentRegistry
import app.internal.initializer.ComponentInitializer
import app.provider.ComponentProvider
import internalcomponent.InternalComponent

/**
 * preInitialize stores the component both in ComponentHolder and in the registry, so both lookups
 * return the same object.
 */
class InternalInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        val component = ComponentProvider.getComponent()
        ComponentHolder.metrixInternalComponent = component
        ComponentRegistry.registerComponent("Internal", InternalComponent::class.java, component)
    }
}
