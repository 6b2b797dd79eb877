/*
 * Process-wide holder of one CoreComponent; reading instance before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.context

import android.content.Context

object CoreComponentHolder {
    class CoreComponent(val context: Context)

    lateinit var instance: CoreComponent
}
