/*
 * Wraps a ServerConfig so it can be shared through ServerConfigHolderSingleton.
 */
package session2

import ir.dorravo.internal.ServerConfig

class ServerConfigHolder(val serverConfig: ServerConfig)
