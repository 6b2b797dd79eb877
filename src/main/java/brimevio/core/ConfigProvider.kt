/*
 * On each get(), builds a new BrimevioConfig from the current Context and BrimevioMoshi that the
 * two providers supply.
 */
package brimevio.core

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import javax.inject.Provider

class ConfigProvider(
        private val contextProvider: Provider<Context>,
        private val moshiProvider: Provider<BrimevioMoshi>
) : Provider<BrimevioConfig> {
    override fun get(): BrimevioConfig = BrimevioConfig(contextProvider.get(), moshiProvider.get())
}
