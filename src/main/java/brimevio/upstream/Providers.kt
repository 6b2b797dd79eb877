/*
 * Providers for the upstream objects. Each get() reads its dependencies at that moment and builds
 * a new instance, with no caching here, so repeated calls give separate objects.
 */
package brimevio.upstream

import android.content.Context
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.BrimevioStorage
import javax.inject.Provider
import messaging2.CourierRegistry

class AppManifestProvider(
        private val context: Provider<Context>,
        private val senderQueue: Provider<SenderQueue>,
        private val config: Provider<BrimevioConfig>
) : Provider<AppManifest> {
    /**
     * The manifest values are read from the context when AppManifest is constructed, once for each
     * get().
     */
    override fun get() = AppManifest(context.get())
}

class BrimevioLifecycleProvider(private val context: Provider<Context>) : Provider<BrimevioLifecycle> {
    /**
     * BrimevioLifecycle is built with no arguments, and each get() gives a separate lifecycle
     * object.
     */
    override fun get() = BrimevioLifecycle()
}

class SenderQueueProvider(private val config: Provider<BrimevioConfig>) : Provider<SenderQueue> {
    /**
     * The queue is built from the config that is current when get() runs.
     */
    override fun get() = SenderQueue(config.get())
}

class NotificationDispatcherProvider(
        private val courierRegistry: Provider<CourierRegistry>,
        private val postOffice: Provider<PostOffice>,
        private val appManifest: Provider<AppManifest>,
        private val storage: Provider<BrimevioStorage>
) : Provider<NotificationDispatcher> {
    /**
     * The AppManifest passed here supplies the app id that NotificationDispatcher appends to topic
     * names when addAppSuffix is set.
     */
    override fun get() = NotificationDispatcher(courierRegistry.get(), appManifest.get(), storage.get())
}

class TaskRunnerProvider(
        private val postOffice: Provider<PostOffice>,
        private val storage: Provider<BrimevioStorage>
) : Provider<TaskRunner> {
    /**
     * The TaskRunner receives the post office and the storage, both resolved at get() time.
     */
    override fun get() = TaskRunner(postOffice.get(), storage.get())
}

class UserCredentialsProvider(
        private val storage: Provider<BrimevioStorage>,
        private val moshi: Provider<BrimevioMoshi>
) : Provider<UserCredentials> {
    /**
     * UserCredentials is built from the storage alone.
     */
    override fun get() = UserCredentials(storage.get())
}
