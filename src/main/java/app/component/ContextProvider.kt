/*
 * Supplies the context of the given ContextModule on each get call.
 */
package app.component

import android.content.Context
import javax.inject.Provider

class ContextProvider(private val contextModule: ContextModule) : Provider<Context> {
    override fun get(): Context = contextModule.context
}
