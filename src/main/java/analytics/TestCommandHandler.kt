/*
 * Answers two debug command ids by sending a fixed test event or a fixed test ecommerce purchase
 * through the located EventTracker, and returns false for any other id.
 */
package analytics

import ecommerce.EcommerceEvent

import co.brimevio.plus.internal.ComponentLocator

import debug.CommandHandler
import debug.CommandInput

class TestCommandHandler: CommandHandler {
    override fun handle(commandId: String, input: CommandInput): Boolean {
        when (commandId) {

            "send_event" -> {
                // If no EventTracker is registered, the ?. call does nothing, yet the command
                // still returns true.
                ComponentLocator.instance.getComponent(EventTracker::class.java)?.trackEvent("test")
            }

            "send_ecomm" -> {
                ComponentLocator.instance.getComponent(EventTracker::class.java)?.trackEcommerce(
                        EcommerceEvent.Builder("TestAdmin", 1000.0)
                                .category("TestCategory")
                                .quantity(50L).build()
                )
            }

            else -> return false

        }
        return true
    }
}
