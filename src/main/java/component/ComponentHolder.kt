/*
 * Process-wide holder for the internal component; reading before assignment throws
 * UninitializedPropertyAccessException.
 */
package component

import android.annotation.SuppressLint
import app.internal.component.InternalComponent

object ComponentHolder {
    @SuppressLint("StaticFieldLeak")
    lateinit var metrixInternalComponent: InternalComponent
}
