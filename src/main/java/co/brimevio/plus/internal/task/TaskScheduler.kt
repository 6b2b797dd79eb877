package co.brimevio.plus.internal.task

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.rx.subscribeOnComplete

/** Runs the SDK's background work; scheduleSync sends the queued upstream messages. */
class TaskScheduler(private val postOffice: PostOffice) {
    fun scheduleSync() {
        postOffice.flushPendingMessages().subscribeOnComplete("Task")
    }
}
