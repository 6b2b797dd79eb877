package app.config

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import brimevio.core.BrimevioMoshi

class BrimevioConfigProvider(
        private val configModule: BrimevioConfigModule,
        private val contextProvider: od.a_2<Context>
) : od.a_2<BrimevioConfig> {
    override fun get(): BrimevioConfig {
        val context = contextProvider.get()
        // Each call creates a new BrimevioConfig with its own new BrimevioMoshi. It does not use a
        // shared BrimevioMoshi from elsewhere.
        return qa.b_2.d(BrimevioConfig(context, BrimevioMoshi()))
    }
}
