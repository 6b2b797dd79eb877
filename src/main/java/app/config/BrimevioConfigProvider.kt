package app.config

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import brimevio.core.BrimevioMoshi
import dagger.internal.Preconditions
import javax.inject.Provider

class BrimevioConfigProvider(
        private val configModule: BrimevioConfigModule,
        private val contextProvider: Provider<Context>
) : Provider<BrimevioConfig> {
    override fun get(): BrimevioConfig {
        val context = contextProvider.get()
        // Each call creates a new BrimevioConfig with its own new BrimevioMoshi. It does not use a
        // shared BrimevioMoshi from elsewhere.
        return Preconditions.checkNotNullFromProvides(BrimevioConfig(context, BrimevioMoshi()))
    }
}
