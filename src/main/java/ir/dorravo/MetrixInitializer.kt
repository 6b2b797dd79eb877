package ir.dorravo

import android.content.Context
import app.di.MetrixComponent
import app.di.MetrixComponentImpl
import app.internal.core.ComponentRegistry
import app.internal.core.ioExecutor
import app.internal.initializer.ComponentInitializer
import event.PostOfficeProvider

/**
 * Registers the Metrix component, reads the manifest settings, restores the events left unsent by
 * an earlier run and starts the session tracker, the attribution requester and the OAID fetch.
 */
class MetrixInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        ComponentRegistry.registerComponent("Metrix", MetrixComponent::class.java, MetrixComponentImpl())
    }

    override fun postInitialize(context: Context) {
        val metrix = ComponentRegistry.getComponent(MetrixComponent::class.java) ?: return
        metrix.provideEventHandler().readManifest()
        PostOfficeProvider.getPostOffice().start()
        // The session tracker follows the activities from here on; attribution waits for a user id.
        metrix.getHttpClientFactory()
        metrix.getUserProvider()
        // The OAID comes from Huawei's service, which may take seconds; the platform stamp reads it.
        metrix.getTaskQueue().ifEnabled {
            val identifiers = metrix.provideInstallReferrer()
            ioExecutor.execute { identifiers.defaultIdentifiers = identifiers.openDeviceIdentifierClient.fetch() }
        }
    }
}
