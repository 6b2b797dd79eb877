/*
 * Builds the single ServerConfig on the first request. Shared dependencies still missing from the
 * holder objects are created here, and any that are already set are reused. The lifecycle manager,
 * error reporter and storage are resolved in that order, and a MoshiHolder created for the
 * reporter is reused for the storage.
 */
package app.internal.core

import app.context.ContextHolder
import app.context.CoreComponentHolder
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import remote.ReporterHolder
import remote.SentryReporter

internal object ServerConfigProvider {
    lateinit var instance: ServerConfig

    fun getServerConfig(): ServerConfig {
        // Once instance is set, later calls return it without touching the holders.
        if (!::instance.isInitialized) {
            if (LifecycleHolder.instance == null) {
                LifecycleHolder.instance = LifecycleManager()
            }
            val lifecycleManager_temp = LifecycleHolder.instance!!

            if (ReporterHolder.reporter == null) {
                if (MoshiProvider.instance == null) {
                    MoshiProvider.instance = MoshiHolder()
                }
                ReporterHolder.reporter = SentryReporter(MoshiProvider.instance!!)
            }
            val sentryReporter_temp = ReporterHolder.reporter!!

            if (StorageHolder.instance == null) {
                if (MoshiProvider.instance == null) {
                    MoshiProvider.instance = MoshiHolder()
                }
                // The context falls back to CoreComponentHolder's only when ContextHolder is
                // empty.
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = CoreComponentHolder.instance.context
                }
                StorageHolder.instance = MetrixStorage(
                    MoshiProvider.instance!!,
                    ContextHolder.instance!!
                )
            }
            val storage_temp = StorageHolder.instance!!

            instance = ServerConfig(
                lifecycleManager_temp,
                sentryReporter_temp,
                storage_temp
            )
        }
        return instance
    }
}
