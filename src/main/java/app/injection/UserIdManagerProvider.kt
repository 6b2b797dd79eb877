/*
 * Lazily builds one UserIdManager. Each dependency is taken from its holder object when present,
 * or else created and stored there. That way the lifecycle holder and session id provider are the
 * same objects the attribution and core providers use.
 */
package app.injection

import app.di.ComponentHolder
import app.referrer.ReferrerStore
import app.referrer.ReferrerStoreHolder
import session.SessionIdProvider
import session.SessionIdProviderHolder
import session2.LegacySupportHolder
import session2.LifecycleStateHolder
import session2.LifecycleStateHolderSingleton
import session2.SessionDependencies

object UserIdManagerProvider {
    private var userIdManager: UserIdManager? = null

    fun getUserIdManager(): UserIdManager {
        if (userIdManager == null) {
            // Created here only when no other provider has created it yet.
            val metrixLifecycle = if (LifecycleStateHolderSingleton.holder == null) {
                LifecycleStateHolder(ComponentHolder.referrerComponent.context).also {
                    LifecycleStateHolderSingleton.holder = it
                }
            } else {
                LifecycleStateHolderSingleton.holder!!
            }
            val legacySupport = if (LegacySupportHolder.legacySupport == null) {
                // The referrer store is created only when its holder reports it uninitialized;
                // otherwise the stored instance is reused.
                val referrerStore = if (!ReferrerStoreHolder.isInitialized) {
                    ReferrerStore(ComponentHolder.referrerComponent.storage)
                        .also {
                            ReferrerStoreHolder.instance = it
                        }
                } else {
                    ReferrerStoreHolder.instance
                }
                val sessionIdProvider = if (SessionIdProviderHolder.provider == null) {
                    SessionIdProvider(ComponentHolder.referrerComponent.storage).also {
                        SessionIdProviderHolder.provider = it
                    }
                } else {
                    SessionIdProviderHolder.provider!!
                }
                // The referrer store and session id provider are bundled into the legacy support,
                // which is stored so later calls reuse it.
                SessionDependencies(referrerStore, sessionIdProvider).also {
                    LegacySupportHolder.legacySupport = it
                }
            } else {
                LegacySupportHolder.legacySupport!!
            }
            val metrixStorage = ComponentHolder.referrerComponent.storage
            userIdManager = UserIdManager(
                metrixLifecycle,
                legacySupport,
                metrixStorage
            )
        }
        return userIdManager!!
    }
}
