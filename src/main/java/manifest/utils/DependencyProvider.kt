/*
 * Creates the helper from ContextHolder's context on first call, then returns that same instance.
 */
package manifest.utils

import app.context.ContextHolder

object DependencyProvider {
    private var instance: ApplicationInfoHelper? = null

    fun applicationInfoHelper(): ApplicationInfoHelper =
        instance ?: ApplicationInfoHelper(ContextHolder.instance!!).also { instance = it }
}
