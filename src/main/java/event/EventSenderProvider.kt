/*
 * Builds the single EventSender on the first read of eventSender and returns the cached one
 * afterwards. Each dependency is read from its shared holder, and is created and stored there
 * first if the holder is empty, so other code reading the same holders gets the same instances.
 * The PostOffice comes from PostOfficeProvider, which builds its own dependency chain the same
 * way.
 */
package event

import app.di.ComponentHolder
import app.injection.UserConfiguration
import app.injection.UserConfigurationHolder
import ir.dorravo.device.NetworkInfoHelper
import referrer.NetworkInfoHelperHolder
import session.SessionEndTracker
import session.SessionEndTrackerHolder
import session.SessionIdProvider
import session.SessionIdProviderHolder

object EventSenderProvider {
    private var sender: EventSender? = null
    val eventSender: EventSender
        get() {
            // Dependencies are created lazily and cached in their holders
            if (sender == null) {
                val postOffice = PostOfficeProvider.getPostOffice()
                // SessionIdProvider and SessionEndTracker are both built on the referrer
                // component's storage.
                if (SessionIdProviderHolder.provider == null) {
                    SessionIdProviderHolder.provider = SessionIdProvider(ComponentHolder.referrerComponent.storage)
                }
                // The holder is read again after filling; if it is null at that point, the getter
                // throws UninitializedPropertyAccessException.
                val sessionIdProvider = SessionIdProviderHolder.provider
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                // ServerConfig comes straight from the internal component, not from
                // ServerConfigHolderSingleton.
                val serverConfig = ComponentHolder.metrixInternalComponent.serverConfig
                if (UserConfigurationHolder.userConfiguration == null) {
                    UserConfigurationHolder.userConfiguration = UserConfiguration()
                }
                val userConfiguration = UserConfigurationHolder.userConfiguration
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                if (SessionEndTrackerHolder.instance == null) {
                    SessionEndTrackerHolder.instance = SessionEndTracker(ComponentHolder.referrerComponent.storage)
                }
                val lastSessionEndTracker = SessionEndTrackerHolder.instance
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                if (NetworkInfoHelperHolder.instance == null) {
                    NetworkInfoHelperHolder.instance = NetworkInfoHelper(ComponentHolder.referrerComponent.context)
                }
                val networkInfoHelper = NetworkInfoHelperHolder.instance
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                // Once cached, the sender keeps these instances even if a holder is later
                // replaced.
                sender = EventSender(
                    postOffice,
                    sessionIdProvider,
                    serverConfig,
                    userConfiguration,
                    lastSessionEndTracker,
                    networkInfoHelper
                )
            }
            return sender
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
}
