package co.brimevio.plus.internal

import analytics.EventListener
import analytics.EventTracker
import debug.CommandHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registry of the SDK's components (for its own classes) and APIs (for the app, through
 * Brimevio.getBrimevioService), each looked up by class.
 */
class ComponentLocator {
    private val components = ConcurrentHashMap<Class<*>, Any>()
    private val apis = ConcurrentHashMap<Class<*>, Any>()
    private val names = ConcurrentHashMap<String, Any>()
    private val commands = CopyOnWriteArrayList<CommandHandler>()

    fun <T : Any> registerComponent(name: String, type: Class<T>, component: T) {
        names[name] = component
        components[type] = component
    }

    fun <T : Any> registerApi(name: String, type: Class<T>, api: T) {
        apis[type] = api
    }

    /** An extension hooks a component into another: an EventListener hears the analytics events. */
    fun registerExtension(extension: Any) {
        if (extension is EventListener) getComponent(EventTracker::class.java)?.analyticsConnector?.addListener(extension)
    }

    /** A component's debug commands, run by BrimevioDebug in the order registered. */
    fun registerDebugCommands(handler: CommandHandler) {
        commands.add(handler)
    }

    fun debugCommands(): List<CommandHandler> = commands

    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])

    fun <T> getApi(type: Class<T>): T? = type.cast(apis[type])

    companion object {
        @JvmStatic
        val instance = ComponentLocator()
    }
}
