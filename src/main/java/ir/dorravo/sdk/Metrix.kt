package ir.dorravo.sdk

import android.content.Context
import android.util.Log
import app.context.ContextHolder
import app.context.CoreComponentHolder
import app.injection.EventSender
import app.internal.core.ComponentRegistry
import app.internal.initializer.ComponentInitializer
import app.logging.GlobalLogger
import handler.LogcatHandler
import ir.dorravo.internal.log.LogLevel
import session2.ConfigValueHolder

/** The analytics SDK's public entry, called by the app's Application. */
class Metrix private constructor() {

    /**
     * Whether session stop events carry the names of the activities of the session.
     */
    @Volatile
    var screenFlowsAutoFill = false
        private set

    /**
     * Number of stored events that makes the post office send them.
     */
    @Volatile
    var eventUploadThreshold = 30
        private set

    fun setScreenFlowsAutoFill(enabled: Boolean) {
        screenFlowsAutoFill = enabled
    }

    fun enableLogging(enabled: Boolean) {
        if (enabled) {
            if (GlobalLogger.getHandlers().none { it is LogcatHandler }) GlobalLogger.addHandler(LogcatHandler())
            GlobalLogger.setLevel(LogLevel.DEBUG)
        } else {
            GlobalLogger.getHandlers().removeAll { it is LogcatHandler }
        }
    }

    fun setEventUploadThreshold(threshold: Int) {
        eventUploadThreshold = threshold
    }

    fun setStore(store: String) {
        EventSender.sendStoreName(store)
    }

    /**
     * Records a custom event with the given slug and attributes; it is stored, stamped and sent.
     */
    fun newEvent(slug: String, attributes: Map<String, String>?) {
        EventSender.sendCustomEvent(slug, attributes)
    }

    companion object {
        private val instance = Metrix()

        /**
         * Runs every module's initializer (ComponentRegistry.getInitializers) once; a module whose
         * class is absent is skipped.
         */
        @JvmStatic
        fun initialize(context: Context, appId: String) {
            if (ComponentRegistry.isInitialized()) return
            val appContext = context.applicationContext ?: context
            ContextHolder.instance = appContext
            CoreComponentHolder.instance = CoreComponentHolder.CoreComponent(appContext)
            ConfigValueHolder.value = appId
            try {
                val initializers = ComponentRegistry.getInitializers().mapNotNull { spec ->
                    try {
                        Class.forName(spec.className).newInstance() as ComponentInitializer
                    } catch (e: ClassNotFoundException) {
                        GlobalLogger.debug("Initialization", "Module ${spec.name} is not present")
                        null
                    }
                }
                initializers.forEach { it.preInitialize(appContext) }
                ComponentRegistry.setInitialized(true)
                initializers.forEach { it.postInitialize(appContext) }
            } catch (e: Exception) {
                Log.e("Metrix", "Metrix initialization failed", e)
            }
        }

        @JvmStatic
        fun getInstance(): Metrix = instance
    }
}
