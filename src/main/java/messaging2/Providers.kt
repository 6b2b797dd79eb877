/*
 * Dependency providers for the messaging graph. Each get builds a new object from the current
 * values of its providers, and nothing is cached, so every call yields a fresh instance.
 * PostOffice receives the StampCollector provider itself, so a collector is resolved only when
 * PostOffice calls get. HttpSender and UpstreamSender both obtain PostOffice through a provider.
 */
package messaging2

import android.content.Context
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamSender
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.HttpUtils
import javax.inject.Provider

class CourierRegistryProvider(
        private val config: Provider<BrimevioConfig>,
        private val appManifest: Provider<AppManifest>
) : Provider<CourierRegistry> {
    /**
     * Each call returns a new registry, so callers that need a shared one must keep the result.
     */
    override fun get() = CourierRegistry(config.get(), appManifest.get())
}

class MessageStoreProvider(
        private val moshi: Provider<BrimevioMoshi>,
        private val config: Provider<BrimevioConfig>,
        private val context: Provider<Context>
) : Provider<MessageStore> {
    /**
     * The store is built from moshi and context alone.
     */
    override fun get() = MessageStore(moshi.get(), context.get())
}

class StampCollectorFactory(
        private val deviceId: Provider<DeviceIDHelper>,
        private val appManifest: Provider<AppManifest>,
        private val userCredentials: Provider<UserCredentials>,
        private val context: Provider<Context>,
        private val moshi: Provider<BrimevioMoshi>,
        private val courierRegistry: Provider<CourierRegistry>
) : Provider<StampCollector> {
    /**
     * courierRegistry.get() is called again for each collector built.
     */
    override fun get() = StampCollector(deviceId.get(), appManifest.get(), userCredentials.get(),
            context.get(), moshi.get(), courierRegistry.get())
}

class PostOfficeProvider(
        private val taskScheduler: Provider<TaskScheduler>,
        private val messageStore: Provider<MessageStore>,
        private val stampCollector: Provider<StampCollector>,
        private val moshi: Provider<BrimevioMoshi>,
        private val config: Provider<BrimevioConfig>,
        private val lifecycle: Provider<BrimevioLifecycle>
) : Provider<PostOffice> {
    /**
     * stampCollector is passed as the provider itself, not through get(), so no collector is built
     * here.
     */
    override fun get() = PostOffice(taskScheduler.get(), messageStore.get(), stampCollector,
            moshi.get(), config.get(), lifecycle.get())
}

class UpstreamConnectionProvider(
        private val moshi: Provider<BrimevioMoshi>,
        private val httpUtils: Provider<HttpUtils>,
        private val config: Provider<BrimevioConfig>,
        private val postOffice: Provider<PostOffice>,
        private val appManifest: Provider<AppManifest>
) : Provider<HttpSender> {
    /**
     * Each get resolves a PostOffice through its provider before building the sender.
     */
    override fun get() = HttpSender(moshi.get(), httpUtils.get(), config.get(), postOffice.get(),
            appManifest.get())
}

class UpstreamSenderProvider(
        private val postOffice: Provider<PostOffice>,
        private val courierRegistry: Provider<CourierRegistry>,
        private val moshi: Provider<BrimevioMoshi>,
        private val connection: Provider<HttpSender>,
        private val config: Provider<BrimevioConfig>
) : Provider<UpstreamSender> {
    /**
     * The sender gets whatever HttpSender the connection provider builds on this call.
     */
    override fun get() = UpstreamSender(postOffice.get(), courierRegistry.get(), moshi.get(),
            connection.get(), config.get())
}
