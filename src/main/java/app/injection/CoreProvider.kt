/*
 * Lazily builds a single Core. It reuses the session id provider and API client from their holder
 * objects, or creates and stores them, so the same instances are shared with the other providers.
 */
package app.injection

import app.di.ComponentHolder
import attribution.ApiClientHolder
import attribution.MetrixApiClient
import ir.dorravo.Authentication
import ir.dorravo.Core
import session.SessionIdProvider
import session.SessionIdProviderHolder

object CoreProvider {
    private var core: Core? = null

    fun getCore(): Core {
        if (core == null) {
            // Shared with UserIdManagerProvider through SessionIdProviderHolder, so both use one
            // provider over the same storage.
            val sessionIdProvider = if (SessionIdProviderHolder.provider == null) {
                SessionIdProvider(ComponentHolder.referrerComponent.storage).also {
                    SessionIdProviderHolder.provider = it
                }
            } else {
                SessionIdProviderHolder.provider!!
            }
            // Creating the client also builds the user id manager, which fills the lifecycle,
            // referrer and session id holders if they are still empty.
            val metrixApiClient = if (ApiClientHolder.apiClient == null) {
                val userIdManager = UserIdManagerProvider.getUserIdManager()
                val authentication = if (AuthenticationHolder.authentication == null) {
                    Authentication().also { AuthenticationHolder.authentication = it }
                } else {
                    AuthenticationHolder.authentication!!
                }
                MetrixApiClient(
                    userIdManager,
                    authentication,
                    ComponentHolder.metrixInternalComponent.moshiHolder
                ).also {
                    ApiClientHolder.apiClient = it
                }
            } else {
                ApiClientHolder.apiClient!!
            }
            // All other parts come straight from the referrer and internal components.
            core = Core(
                sessionIdProvider,
                metrixApiClient,
                ComponentHolder.referrerComponent.deviceInfo,
                ComponentHolder.referrerComponent.referrerRepository,
                ComponentHolder.referrerComponent.context,
                ComponentHolder.metrixInternalComponent.applicationInfoHelper,
                ComponentHolder.referrerComponent.storage
            )
        }
        return core!!
    }
}
