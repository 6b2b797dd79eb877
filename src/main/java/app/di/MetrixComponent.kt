/*
 * Declares the dependency interface, extending Component. Its getters hand out device, session,
 * referrer, logging, manifest and configuration objects, and its two inject methods fill fields on
 * task objects that already exist. Each getter's declared return type, rather than its name, tells
 * what it yields; getStorageProvider, for instance, returns a DeviceInfoHelper.
 */
package app.di

import component.Component

import manifest.utils.AdvertisingInfoProvider
import manifest.utils.DeviceInfoHelper
import manifest.utils.ManifestReader

import ir.dorravo.Core
import ir.dorravo.device.ConnectivityTracker
import ir.dorravo.device.DeviceIdentifierProvider
import ir.dorravo.device.LocationInfoProvider
import ir.dorravo.device.SystemInfo
import ir.dorravo.device.WlanMacProvider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.session.SessionEndDetectorTask

import app.logging.Logger

import app.injection.AttributionRequester
import app.injection.ManifestLoader
import app.injection.UserConfiguration
import app.injection.UserIdManager

import event.EventSender
import app.referrer.ReferrerRepository
import session.SessionTracker
import session2.SessionDependencies

interface MetrixComponent : Component {

    /**
     * Returns nothing: an implementation sets fields on the task passed in, so the task must be
     * constructed before this is called.
     */
    fun injectSessionEndDetector(sessionEndDetectorTask: SessionEndDetectorTask)

    /**
     * Works like injectSessionEndDetector, filling the given task in place.
     */
    fun injectEventsPoster(eventsPosterTask: EventsPosterTask)

    fun getStorageProvider(): DeviceInfoHelper

    fun getReferrerHandler(): ReferrerRepository

    fun provideInstallReferrer(): DeviceIdentifierProvider

    fun getHttpClientFactory(): SessionTracker

    fun getMetrixConfigProvider(): AdvertisingInfoProvider

    fun provideConnectivityTracker(): ConnectivityTracker

    fun provideDeviceInfo(): LocationInfoProvider

    fun getEventLogger(): Logger

    fun getAppStateListener(): Core

    fun provideEventHandler(): ManifestLoader

    fun getIdentifierProvider(): EventSender

    fun getUserProvider(): AttributionRequester

    fun getTaskQueue(): UserConfiguration

    fun provideSystemInfo(): SystemInfo

    fun provideSessionStore(): UserIdManager

    fun provideSessionTracker(): WlanMacProvider

    fun provideAppDataManager(): SessionDependencies

    fun getDeviceTokenProvider(): ManifestReader
}
