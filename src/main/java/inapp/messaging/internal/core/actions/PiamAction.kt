package inapp.messaging.internal.core.actions

/** What a message or one of its buttons does when clicked. */
interface PiamAction {
    fun execute(actionContext: ActionContext)
}
