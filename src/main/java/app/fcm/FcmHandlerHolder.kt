package app.fcm

import co.brimevio.plus.fcm.FcmHandlerImpl
import co.brimevio.plus.fcm.FcmTokenStore
import core.ModuleComponent

/**
 * Only the handler is exposed, and it is typed as PushMessageHandler.
 */
class FcmHandlerHolder(private val fcmHandler: FcmHandlerImpl, private val tokenStore: FcmTokenStore, private val serviceManager: FcmServiceManager): ModuleComponent {

    fun getFcmHandler(): PushMessageHandler = fcmHandler

}
