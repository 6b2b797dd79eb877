package ir.dorravo

import event.EventSenderProvider

/**
 * Hands a custom event to the event sender; run on the computation thread.
 */
class SendCustomEventTask(
    private val slug: String,
    private val attributes: Map<String, String>?
) : () -> Unit {
    override fun invoke() {
        EventSenderProvider.eventSender.sendCustomEvent(slug, attributes)
    }
}
