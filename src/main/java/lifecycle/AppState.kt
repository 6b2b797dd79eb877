package lifecycle

/**
 * Whether an activity of the app is in the foreground.
 */
class AppState(private val activityLifecycle: ActivityLifecycle) {
    fun isInForeground() = activityLifecycle.resumedCount > 0
}
