/*
 * Read-only bundle of the messaging collaborators and the config they share, so they can be handed
 * around as a single constructor argument.
 */
package messaging

import app.util.AppInfoProvider
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice
import brimevio.upstream.PostOfficeHolder
import brimevio.upstream.TopicController

class MessagingComponents(
    val postOffice: PostOffice,
    val deliveryController: PostOfficeHolder,
    val registrationManager: RegistrationManager,
    val topicController: TopicController,
    val brimevioConfig: BrimevioConfig,
    val applicationInfoHelper: AppInfoProvider
)
