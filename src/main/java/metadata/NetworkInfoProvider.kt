/*
 * Mixin that reads the current network type synchronously and reports it as a map, optionally
 * nested under a "network" key.
 */
package metadata

import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.utils.NetworkType

import messaging2.MessageMixin

import app.component.BrimevioComponent

import io.reactivex.Single

import co.brimevio.plus.internal.ComponentLocator

class NetworkInfoProvider(private val isNested: Boolean): MessageMixin() {
    override fun getMixinData(): Single<Map<String, Any?>> {
        val core = ComponentLocator.instance.getComponent(BrimevioComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val dataObj = core.getNetworkInfoHelper().getNetworkType().let {
            when (it) {
                is NetworkType.Wifi -> {
                    // Example: on Wi-Fi with no network info, this gives {type: wifi, name: null};
                    // nested mode wraps it as {network: {...}}.
                    mapOf("type" to "wifi", "name" to it.wifiNetwork?.ssid)
                }

                is NetworkType.Mobile -> {
                    mapOf("type" to "mobile", "name" to it.networkName, "operator" to it.operator)
                }

                else -> {
                    // Any other network type gives an empty map, which nested mode still wraps as
                    // {network: {}}, unlike the empty location case.
                    mapOf()
                }
            }
        }

        val networkObj = if (isNested) {
            mapOf("network" to dataObj)
        } else {
            dataObj
        }

        return Single.just(networkObj)
    }
}
