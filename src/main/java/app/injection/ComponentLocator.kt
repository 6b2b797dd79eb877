/*
 * Looks up the Metrix component in the registry and returns null when it is missing.
 */
package app.injection

import android.util.Log
import app.di.MetrixComponent
import app.internal.core.ComponentRegistry
import ir.dorravo.internal.MetrixException

object ComponentLocator {

    fun getComponent(errorMessage: String): MetrixComponent? {
        val component = ComponentRegistry.getComponent(MetrixComponent::class.java)
        // Logs only while the registry is not initialized and the caller gave a message; an empty
        // message keeps the failed lookup silent.
        if (component == null && !ComponentRegistry.isInitialized() && errorMessage.isNotEmpty()) {
            Log.e(
                "Metrix",
                errorMessage,
                MetrixException(
                    "Unable to obtain the Metrix component. This probably means Metrix initialization has failed."
                )
            )
        }
        return component
    }
}
