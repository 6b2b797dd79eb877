/*
 * Sets up the referrer module in two phases. preInitialize builds the dependency component, keeps
 * it in ComponentHolder and registers it as ReferrerComponent. postInitialize then reads that
 * component and starts the capture for each of the three stores.
 */
package ir.dorravo.referrer

import android.content.Context
import app.di.ComponentHolder
import app.internal.core.ComponentRegistry
import app.internal.initializer.ComponentInitializer
import component.MetrixDependencies
import referrercomponent.ReferrerComponent

class ReferrerInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        val component = MetrixDependencies()
        ComponentHolder.referrerComponent = component
        ComponentRegistry.registerComponent("Referrer", ReferrerComponent::class.java, component)
    }

    /**
     * Each store's referrer is captured once and kept; a store already done is skipped.
     */
    override fun postInitialize(context: Context) {
        with(ComponentHolder.referrerComponent.referrerCapturers()) {
            googlePlayReferrerCapturer.capture()
            huaweiReferrerCapturer.capture()
            cafeBazaarReferrerCapturer.capture()
        }
    }
}
