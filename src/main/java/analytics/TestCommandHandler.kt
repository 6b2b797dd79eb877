package analytics

import ecommerce.EcommerceEvent

import upstream.UpstreamLocator

import common.CommandHandler
import common.CommandInput

class TestCommandHandler: CommandHandler {
    /**
     * Returns true only for the two known commands. Without a registered EventTracker nothing is
     * sent, yet the command still counts as handled.
     */
    override fun handleCommand(commandId: String, input: CommandInput): Boolean {
        when (commandId) {

            "send_event" -> {
                UpstreamLocator.get(EventTracker::class.java)?.trackEvent("test")
            }

            "send_ecomm" -> {
                // Fixed sample purchase with price 1000.0 and quantity 50.
                UpstreamLocator.get(EventTracker::class.java)?.trackEcommerce(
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
