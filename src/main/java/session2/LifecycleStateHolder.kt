/*
 * Creates and holds one LifecycleState for each holder instance.
 */
package session2

import android.content.Context
import ir.dorravo.internal.utils.common.LifecycleState

class LifecycleStateHolder(context: Context) {
    val lifecycleState: LifecycleState = LifecycleState()
}
