/*
 * Carries a Context; BrimevioConfigProvider takes this module as a constructor argument.
 */
package app.config

import android.content.Context

class BrimevioConfigModule(
        val context: Context
)
