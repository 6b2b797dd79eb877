package attribution

import app.injection.UserIdManager
import app.internal.core.MoshiHolder
import ir.dorravo.Authentication
import network.ServiceFactory

class MetrixApiClient(
    val userInfoHolder: UserIdManager,
    val authentication: Authentication,
    moshi: MoshiHolder
) {

    /**
     * Built once per client; every relative endpoint path resolves against this base URL.
     */
    val api: MetrixApi = ServiceFactory
        .createService("https://analytics.dorravo.ir/", MetrixApi::class.java, moshi)
}
