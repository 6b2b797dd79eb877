/*
 * Bundles a ReferrerStore and a SessionIdProvider into one set of session dependencies.
 */
package session2

import app.referrer.ReferrerStore
import session.SessionIdProvider

class SessionDependencies(
    val legacyDatabase: ReferrerStore,
    val sessionIdProvider: SessionIdProvider
)
