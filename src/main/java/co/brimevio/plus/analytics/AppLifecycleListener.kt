package co.brimevio.plus.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.PublishRelay

/** The app's activities and fragments as they resume and pause, fed by AnalyticsLifecycleNotifier
 * on the main thread; the session and goal engines listen to them. */
class AppLifecycleListener {
    val activityResumeRelay: PublishRelay<Activity> = PublishRelay.create()
    val activityPauseRelay: PublishRelay<Activity> = PublishRelay.create()
    val fragmentResumeRelay: PublishRelay<Fragment> = PublishRelay.create()
    val fragmentPauseRelay: PublishRelay<Fragment> = PublishRelay.create()
}
