package co.brimevio.plus.analytics.goal

import app.di.factory.MessageHandler
import app.di.factory.OrderFormViewBinding
import app.di.factory.PostOfficeClient
import app.di.factory.StorageAwareHelper
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.analytics.AppLifecycleListener
import co.brimevio.plus.utils.rx.subscribeSafely
import messaging2.RawDownstreamMessage

/**
 * The goal engine: follows the goals of the push server's goals message (t83, kept across
 * restarts) as the app's activities and fragments resume, and sends each goal reached upstream.
 * The three goal handlers share one MessageDataProvider.
 */
class GoalEngine(
        private val appLifecycle: AppLifecycleListener,
        private val buttonGoals: OrderFormViewBinding,
        private val activityGoals: PostOfficeClient,
        private val fragmentGoals: MessageHandler,
        private val goalStore: StorageAwareHelper,
        moshi: BrimevioMoshi
) {
    fun start() {
        goalStore.loadGoals(activityGoals.data)
        appLifecycle.activityResumeRelay.subscribeSafely("Analytics", "Goal") {
            activityGoals.onActivityResumed(it)
            buttonGoals.onActivityResumed(it)
        }
        appLifecycle.fragmentResumeRelay.subscribeSafely("Analytics", "Goal") { fragmentGoals.onFragmentResumed(it) }
    }

    fun onGoalsMessage(message: RawDownstreamMessage) = goalStore.updateGoals(message.rawData, activityGoals.data)

    companion object {
        const val GOALS_MESSAGE_TYPE = 83
    }
}
