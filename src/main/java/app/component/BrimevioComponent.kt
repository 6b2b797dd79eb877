/*
 * Declares what the shared component hands out: getters for context, configuration, storage,
 * messaging, scheduling and device helpers, plus two inject methods that fill fields on task
 * objects and return nothing. BrimevioComponentImpl implements it by wiring a graph of providers
 * once at construction. Callers reach every shared piece through this type.
 */
package app.component

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import co.brimevio.plus.BundleFactory
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.tasks.HttpSenderTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.NetworkInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import app.util.AppInfoProvider
import app.util.DeviceInfo
import app.util.LocationProvider
import messaging.MessagingComponents
import messaging2.CourierRegistry
import brimevio.core.Component
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import brimevio.upstream.NotificationDispatcher
import brimevio.upstream.SenderQueue
import brimevio.upstream.TaskRunner

/**
 * Accessors for the shared pieces built by BrimevioComponentImpl. Some getters return a fresh object
 * on every call, so callers should not rely on getting the same instance back.
 */
interface BrimevioComponent : Component {
    fun getPostOffice(): PostOffice

    /**
     * In BrimevioComponentImpl each call builds a new RegistrationManager. getBundleFactory and
     * getMessagingComponents also call it, so each object they build holds its own
     * RegistrationManager.
     */
    fun getRegistrationManager(): RegistrationManager

    fun getBundleFactory(): BundleFactory

    fun getMessageStore(): MessageStore

    fun getPreferences(): SharedPreferences

    fun getTaskScheduler(): TaskScheduler

    fun getDeviceStateProvider(): CourierRegistry

    fun getStorage(): BrimevioStorage

    fun getUserCredentials(): UserCredentials

    fun getConfig(): BrimevioConfig

    fun getContext(): Context

    fun getLogSink(): BrimevioMoshi

    fun getMessagingComponents(): MessagingComponents

    /**
     * Returns a new AppInfoProvider on every call in BrimevioComponentImpl, unlike
     * getMessageQueueStatus, whose DeviceInfo is cached.
     */
    fun getDeviceInfoProvider(): AppInfoProvider

    fun getMessageSender(): SenderQueue

    fun getMessageQueueStatus(): DeviceInfo

    fun getNetworkInfoHelper(): NetworkInfoHelper

    fun getDeviceIDHelper(): DeviceIDHelper

    fun getNotificationDispatcher(): NotificationDispatcher

    fun getEventLogger(): AppManifest

    /**
     * Nullable. BrimevioComponentImpl returns null when the telephony system service lookup does
     * not yield a TelephonyManager.
     */
    fun getTelephonyManager(): TelephonyManager?

    fun getHttpUtils(): HttpUtils

    fun getLifecycle(): BrimevioLifecycle

    /**
     * Fills the task's postOffice and upstreamSender fields rather than returning a value.
     */
    fun injectHttpSender(httpSender: HttpSenderTask)

    fun getTaskRunner(): TaskRunner

    fun getLocationProvider(): LocationProvider

    /**
     * Works like injectHttpSender and hands the task the same cached PostOffice and
     * UpstreamSender.
     */
    fun injectUpstreamSender(upstreamSenderTask: UpstreamSenderTask)
}
