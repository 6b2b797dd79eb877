package ir.dorravo.sdk

import android.content.Context

/** The analytics SDK's public entry, called by the app's Application. */
class Metrix private constructor() {

    fun setScreenFlowsAutoFill(enabled: Boolean) {}

    fun enableLogging(enabled: Boolean) {}

    fun setEventUploadThreshold(threshold: Int) {}

    fun setStore(store: String) {}

    fun newEvent(slug: String, attributes: Map<String, String>?) {}

    companion object {
        private val instance = Metrix()

        @JvmStatic
        fun initialize(context: Context, appId: String) {}

        @JvmStatic
        fun getInstance(): Metrix = instance
    }
}
