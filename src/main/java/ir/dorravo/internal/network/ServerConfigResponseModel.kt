/*
 * The server's settings answer; its defaults give the SDKConfig defaults and no timestamp.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.SDKConfig

data class ServerConfigResponseModel(
    val config: SDKConfig = SDKConfig(),
    val timestamp: Long? = null
)
