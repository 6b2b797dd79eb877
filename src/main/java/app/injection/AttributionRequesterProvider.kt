/*
 * Builds one AttributionRequester lazily, on the first call, from shared singletons. For the
 * lifecycle holder, API client, authentication and activity resume tracker it first checks the
 * matching holder object. It creates and stores a new instance only when that holder is empty, so
 * CoreProvider and UserIdManagerProvider end up with the same objects.
 */
package app.injection

import app.di.ComponentHolder
import attribution.ApiClientHolder
import attribution.MetrixApiClient
import event.EventSenderProvider
import ir.dorravo.Authentication
import ir.dorravo.sessionflow.ActivityResumeTracker
import session.AppLifecycleHolder
import session2.LifecycleStateHolder
import session2.LifecycleStateHolderSingleton

object AttributionRequesterProvider {
    /**
     * Null until the first call; later calls return this same instance.
     */
    private var attributionRequester: AttributionRequester? = null

    fun getAttributionRequester(): AttributionRequester {
        if (attributionRequester == null) {
            // Resolved before the user id manager is built, so UserIdManagerProvider finds this
            // holder filled and both use one LifecycleStateHolder. That is what lets
            // UserIdManager.updateUserId reach the requester's change listener.
            val metrixLifecycle: LifecycleStateHolder = if (LifecycleStateHolderSingleton.holder == null) {
                LifecycleStateHolder(ComponentHolder.referrerComponent.context).also {
                    LifecycleStateHolderSingleton.holder = it
                }
            } else {
                LifecycleStateHolderSingleton.holder!!
            }
            // Same create-or-reuse logic as CoreProvider; whichever provider runs first creates
            // the client with the user id manager and authentication.
            val networkCourier: MetrixApiClient = if (ApiClientHolder.apiClient == null) {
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
            val eventCourier = EventSenderProvider.eventSender
            val applicationInfoHelper = ComponentHolder.metrixInternalComponent.applicationInfoHelper
            // The tracker is built from the app-wide activity lifecycle and server config, then
            // stored for reuse.
            val appLifecycleListener = if (AppLifecycleHolder.listener == null) {
                val applicationLifecycle = (ComponentHolder.lifecycleComponent).activityLifecycle
                ActivityResumeTracker(
                    applicationLifecycle,
                    ComponentHolder.metrixInternalComponent.serverConfig
                ).also {
                    AppLifecycleHolder.listener = it
                }
            } else {
                AppLifecycleHolder.listener!!
            }
            val metrixStorage = ComponentHolder.referrerComponent.storage
            attributionRequester = AttributionRequester(
                metrixLifecycle,
                networkCourier,
                eventCourier,
                applicationInfoHelper,
                appLifecycleListener,
                metrixStorage
            )
        }
        return attributionRequester!!
    }
}
