/*
 * Builds one PostOffice on the first getPostOffice call and returns the cached one afterwards.
 * Shared pieces are taken from their holders and created there only when a holder is empty: the
 * EventStore, the ServerConfigHolder, the EventTypeMapper, the API client and its Authentication.
 * The rest come from the internal and referrer components. EventSenderProvider calls this first
 * when it builds its sender.
 */
package event

import app.di.ComponentHolder
import app.injection.AuthenticationHolder
import app.injection.UserIdManagerProvider
import attribution.ApiClientHolder
import attribution.MetrixApiClient
import ir.dorravo.Authentication
import ir.dorravo.store.EventStore
import ir.dorravo.store.PostOffice
import session2.ServerConfigHolder
import session2.ServerConfigHolderSingleton

object PostOfficeProvider {

    private var postOffice: PostOffice? = null

    fun getPostOffice(): PostOffice {
        // Dependencies are created lazily and cached in their holders
        if (postOffice == null) {
            val metrixComponent = ComponentHolder.metrixInternalComponent
            // An EventStore already in the holder is reused as is. Only when the holder is empty
            // is a new one built, after making sure a ServerConfigHolder wrapping the component's
            // serverConfig exists.
            if (PostOfficeHolder.postOfficeInstance == null) {
                if (ServerConfigHolderSingleton.holder == null) {
                    ServerConfigHolderSingleton.holder = ServerConfigHolder(metrixComponent.serverConfig)
                }
                val serverConfigHolder = ServerConfigHolderSingleton.holder
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                PostOfficeHolder.postOfficeInstance = EventStore(
                    serverConfigHolder,
                    metrixComponent.moshiHolder,
                    ComponentHolder.referrerComponent.context
                )
            }
            val eventStore = PostOfficeHolder.postOfficeInstance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            if (EventTypeMapperHolder.mapper == null) {
                EventTypeMapperHolder.mapper = EventTypeMapper()
            }
            val eventTypeMapper = EventTypeMapperHolder.mapper
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            // The PostOffice takes the raw ServerConfig, while the EventStore was given the
            // ServerConfigHolder wrapper.
            val config = metrixComponent.serverConfig
            // Authentication must be in its holder before the client is built. A client already in
            // the holder is reused with whatever user-id manager and authentication it was made
            // with.
            if (ApiClientHolder.apiClient == null) {
                val clientUserIdManager = UserIdManagerProvider.getUserIdManager()
                if (AuthenticationHolder.authentication == null) {
                    AuthenticationHolder.authentication = Authentication()
                }
                val authentication = AuthenticationHolder.authentication
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                ApiClientHolder.apiClient = MetrixApiClient(
                    clientUserIdManager,
                    authentication,
                    metrixComponent.moshiHolder
                )
            }
            val apiClient = ApiClientHolder.apiClient
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            // Fetched again for the PostOffice itself, separately from the call used for the API
            // client.
            val userIdManager = UserIdManagerProvider.getUserIdManager()
            postOffice = PostOffice(
                eventStore,
                eventTypeMapper,
                config,
                apiClient,
                userIdManager,
                ComponentHolder.referrerComponent.context,
                metrixComponent.lifecycleManager,
                ComponentHolder.referrerComponent.deviceInfo,
                ComponentHolder.referrerComponent.storage,
                metrixComponent.moshiHolder
            )
        }
        return postOffice
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }
}
