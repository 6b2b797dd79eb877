/*
 * Gives the activity lifecycle tracker and the AppState built on it.
 */
package lifecyclecomponent

import app.internal.component.Component
import lifecycle.ActivityLifecycle
import lifecycle.AppState

interface LifecycleComponent : Component {
    val activityLifecycle: ActivityLifecycle

    fun appState(): AppState
}
