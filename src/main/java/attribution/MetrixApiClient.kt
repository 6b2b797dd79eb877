package attribution

import app.di.ComponentHolder
import app.injection.UserIdManager
import app.internal.core.MoshiHolder
import ir.dorravo.Authentication
import network.ServiceFactory

class MetrixApiClient(
    val userInfoHolder: UserIdManager,
    val authentication: Authentication,
    private val moshi: MoshiHolder
) {

    /**
     * The server's base URL: the "metrix_server_url" setting in the SDK's storage, else the
     * analytics host.
     */
    private val serverUrl by ComponentHolder.referrerComponent.storage
        .storedString("metrix_server_url", "https://analytics.dorravo.ir/")

    private var service: Pair<String, MetrixApi>? = null

    /**
     * Built once per base URL; every relative endpoint path resolves against it.
     */
    val api: MetrixApi
        get() {
            val url = serverUrl
            return service?.takeIf { it.first == url }?.second
                ?: ServiceFactory.createService(url, MetrixApi::class.java, moshi)
                    .also { service = url to it }
        }
}
