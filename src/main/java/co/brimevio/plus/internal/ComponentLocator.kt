package co.brimevio.plus.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of the SDK's components (for its own classes) and APIs (for the app, through
 * Brimevio.getBrimevioService), each looked up by class.
 */
class ComponentLocator {
    private val components = ConcurrentHashMap<Class<*>, Any>()
    private val apis = ConcurrentHashMap<Class<*>, Any>()
    private val names = ConcurrentHashMap<String, Any>()

    fun <T : Any> registerComponent(name: String, type: Class<T>, component: T) {
        names[name] = component
        components[type] = component
    }

    fun <T : Any> registerApi(name: String, type: Class<T>, api: T) {
        apis[type] = api
    }

    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])

    fun <T> getApi(type: Class<T>): T? = type.cast(apis[type])

    companion object {
        @JvmStatic
        val instance = ComponentLocator()
    }
}
