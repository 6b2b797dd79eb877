package app.context

import android.content.Context

object ContextHolder {
    /** The application context, set by Metrix.initialize. */
    var instance: Context? = null
}
