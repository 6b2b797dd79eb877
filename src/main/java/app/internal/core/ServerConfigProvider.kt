package app.internal.core

import app.internal.context.ComponentProvider
import app.internal.context.ContextHolder
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import remote.ReporterHolder
import remote.SentryReporter

internal object ServerConfigProvider {
    lateinit var instance: ServerConfig

    /**
     * The first call builds ServerConfig once; each dependency already in its holder is reused,
     * otherwise created and stored there so later users share it.
     */
    fun getServerConfig(): ServerConfig {
        if (!::instance.isInitialized) {
            ServerConfig.g
            if (LifecycleHolder.instance == null) {
                LifecycleHolder.instance = LifecycleManager()
            }
            val lifecycleManager_temp = LifecycleHolder.instance!!

            if (ReporterHolder.instance == null) {
                if (MoshiProvider.instance == null) {
                    MoshiProvider.instance = MoshiHolder()
                }
                ReporterHolder.instance = SentryReporter(MoshiProvider.instance!!)
            }
            val sentryReporter_temp = ReporterHolder.instance!!

            if (StorageHolder.instance == null) {
                MetrixStorage.h
                // The reporter and the storage receive the same MoshiHolder instance.
                if (MoshiProvider.instance == null) {
                    MoshiProvider.instance = MoshiHolder()
                }
                // Context comes from ComponentProvider only when ContextHolder has none yet.
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = ComponentProvider.instance.context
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
