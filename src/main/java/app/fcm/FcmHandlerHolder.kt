/*
 * Bundles the FCM handler, token store and service manager as one Component, exposing the handler
 * as a PushMessageHandler.
 */
package app.fcm

import co.brimevio.plus.fcm.FcmHandlerImpl
import co.brimevio.plus.fcm.FcmTokenStore
import brimevio.core.Component

class FcmHandlerHolder(private val fcmHandler: FcmHandlerImpl, private val tokenStore: FcmTokenStore, private val serviceManager: FcmServiceManager): Component {

    fun getFcmHandler(): PushMessageHandler = fcmHandler

}
