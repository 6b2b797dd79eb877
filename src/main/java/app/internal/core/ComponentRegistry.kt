/*
 * Keeps process-wide maps of registered components, one keyed by class and one by name, plus
 * component ids by name, an initialized flag and a fixed list of initializer specs. Registration
 * writes both component maps, so each registered component can be found either way. Nothing in
 * this object sets the flag on its own; callers must call setInitialized.
 */
package app.internal.core

import app.internal.component.Component
import app.internal.initializer.InitializerSpec

/**
 * A registry of SDK components, by class and by name, and of their ids
 */
internal object ComponentRegistry {

    private val componentsByClass = mutableMapOf<Class<out Component>, Component>()
    private val componentsByName = mutableMapOf<String, Component>()
    private val idsByName = mutableMapOf<String, String>()
    private var initialized: Boolean = false

    /**
     * Returns null only when nothing is registered under that exact class; superclasses and
     * interfaces of a stored component are not looked up.
     */
    fun <T: Component> getComponent(componentClass: Class<T>): T? {
        return componentsByClass[componentClass] as? T
    }

    /**
     * Returns the live map rather than a copy, so callers see later registrations.
     */
    fun getComponentIds(): Map<String, String> {
        return idsByName
    }

    fun getComponentsByName(): Map<String, Component> {
        return componentsByName
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun getInitializers(): List<InitializerSpec> {
        return initializers
    }

    /**
     * Re-registering a name or class replaces the earlier entry; a replaced component stays in the
     * other map if its key there differs.
     */
    fun registerComponent(
        name: String,
        componentClass: Class<out Component>,
        component: Component
    ) {
        componentsByClass[componentClass] = component
        componentsByName[name] = component
    }

    fun registerComponentId(name: String, id: String) {
        idsByName[name] = id
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    /**
     * Every spec after Internal depends on it, and Metrix also needs Lifecycle, so Internal has to
     * be initialized first.
     */
    private val initializers = listOf(
        InitializerSpec("Internal", "ir.dorravo.internal.InternalInitializer"),
        InitializerSpec(
            "Lifecycle", "ir.dorravo.lifecycle.LifecycleInitializer",
            dependencies = listOf("Internal")
        ),
        InitializerSpec(
            "Referrer", "ir.dorravo.referrer.ReferrerInitializer", dependencies = listOf("Internal")
        ),
        InitializerSpec(
            "Metrix", "ir.dorravo.MetrixInitializer", dependencies = listOf("Internal", "Lifecycle")
        ),
        InitializerSpec(
            "Deeplink", "ir.dorravo.deeplink.DeeplinkInitializer",
            dependencies = listOf("Internal")
        ),
    )
}
