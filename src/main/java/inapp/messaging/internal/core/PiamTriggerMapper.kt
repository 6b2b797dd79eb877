package inapp.messaging.internal.core

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import io.reactivex.Maybe
import io.reactivex.functions.Function
import java.util.Date

/**
 * Picks the first kept message whose display condition holds at a trigger: its event is the
 * trigger's (none for app opens and time ticks; a time tick only shows messages with a start
 * time), now lies in its time window, it was shown fewer than count times, and time_gap seconds
 * have passed since it was last shown.
 */
class PiamTriggerMapper(private val triggerManager: TriggerManager) : Function<PiamTrigger, Maybe<PiamMessage>> {
    override fun apply(trigger: PiamTrigger): Maybe<PiamMessage> {
        val now = Date()
        val piam = synchronized(triggerManager.messages) {
            triggerManager.messages.values.firstOrNull { holds(it, trigger, now) }
        }
        return if (piam == null) Maybe.empty() else Maybe.just(piam)
    }

    private fun holds(piam: PiamMessage, trigger: PiamTrigger, now: Date): Boolean {
        val condition = piam.displayCondition
        val lastShown = piam.lastDisplayTime
        return condition.event == trigger.event &&
                (!trigger.timed || condition.startTime != null) &&
                (condition.startTime == null || !now.before(condition.startTime)) &&
                (condition.endTime == null || now.before(condition.endTime)) &&
                (condition.count == null || piam.impressionCount < condition.count) &&
                (lastShown == null || now.time - lastShown.time >= condition.timeGap * 1000L)
    }
}
