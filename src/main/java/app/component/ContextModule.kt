package app.component

import android.content.Context

/**
 * Wraps the Context that BrimevioComponentImpl builds its ContextProvider from.
 */
class ContextModule(
        val context: Context
)
