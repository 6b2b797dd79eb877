package inapp.messaging.internal.core.di

import android.app.Application
import android.content.Context
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.analytics.di.AnalyticsComponent
import co.brimevio.plus.di.CoreComponent
import co.brimevio.plus.inappmessaging.InAppMessagingApi
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.messaging.DownstreamRouter
import inapp.messaging.internal.core.DisplayManager
import inapp.messaging.internal.core.EventTriggerListener
import inapp.messaging.internal.core.InAppLifecycleCallbacks
import inapp.messaging.internal.core.TriggerManager
import inapp.messaging.internal.core.handlers.DownstreamHandler

/**
 * The in-app component's graph: one trigger manager that keeps the messages, one display
 * manager, and the lifecycle callbacks and event listener that fire the triggers. The analytics
 * component is required; its events reach the event trigger through the registered extension.
 */
class DaggerInAppMessagingComponent(private val core: CoreComponent, analytics: AnalyticsComponent) :
        InAppMessagingComponent {
    private val triggerManager = TriggerManager()
    private val downstreamHandler = DownstreamHandler(
            ComponentLocator.instance.getComponent(DownstreamRouter::class.java)!!, triggerManager)
    private val displayManager = DisplayManager(core.getPostOffice())
    private val api = InAppMessagingApi()
    private val extension = EventTriggerListener(triggerManager.eventTrigger)
    private val lifecycleCallbacks = InAppLifecycleCallbacks(triggerManager, displayManager.presenter)

    override fun downstreamHandler(): DownstreamHandler = downstreamHandler

    override fun triggerManager(): TriggerManager = triggerManager

    override fun displayManager(): DisplayManager = displayManager

    override fun moshi(): BrimevioMoshi = core.getLogSink()

    override fun api(): InAppMessagingApi = api

    override fun extension(): Any = extension

    override fun context(): Context = core.getContext()

    override fun lifecycleCallbacks(): Application.ActivityLifecycleCallbacks = lifecycleCallbacks
}
