/*
 * Sets up in-app messaging in two phases that share the lateinit component. preInitialize takes
 * the core and analytics components from the shared ComponentLocator and builds the Dagger
 * component from them. It then publishes that component, its API and its extension back to the
 * locator and hooks activity lifecycle callbacks. postInitialize routes downstream cancel and show
 * messages to their receivers. It also turns foreground, event and time triggers into messages for
 * the presenter, so it must run after preInitialize.
 */
package co.brimevio.plus.inappmessaging

import inapp.messaging.internal.core.InAppMessagingMoshiConfig
import inapp.messaging.internal.core.PiamTriggerMapper
import inapp.messaging.internal.core.di.DaggerInAppMessagingComponent
import inapp.messaging.internal.core.di.InAppMessagingComponent
import inapp.messaging.internal.core.handlers.CancelPiamReceiver
import inapp.messaging.internal.core.handlers.PiamFailureReceiver
import inapp.messaging.internal.core.handlers.PiamReceiver

import android.app.Application
import android.content.Context

import co.brimevio.plus.analytics.di.AnalyticsComponent
import co.brimevio.plus.di.CoreComponent
import co.brimevio.plus.inappmessaging.messages.downstream.CancelPiamMessage
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentInitializer
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.utils.log.PlogGlobals
import co.brimevio.plus.utils.rx.subscribeWithLogging

import dagger.internal.Preconditions

import io.reactivex.Completable
import io.reactivex.Flowable

class InAppMessagingInitializer : ComponentInitializer() {
    /**
     * Set only in preInitialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inAppMessagingComponent: InAppMessagingComponent
    override fun postInitialize(context: Context): Completable {
        val downstreamHandler = inAppMessagingComponent.downstreamHandler()
        downstreamHandler.router.subscribe(CancelPiamMessage.MessageDescriptor(), CancelPiamReceiver(downstreamHandler))
        // Show messages are registered with an extra PiamFailureReceiver beside the normal
        // receiver, and both wrap the same handler as the cancel receiver.
        downstreamHandler.router.subscribeWithErrorHandler(
            PiamMessage.PiamMessageProvider(40),
            PiamReceiver(downstreamHandler),
            PiamFailureReceiver(downstreamHandler)
        )

        val triggerManager = inAppMessagingComponent.triggerManager()
        // The three trigger sources are merged into one stream and moved to the CPU thread before
        // mapping; a trigger whose mapping yields an empty Maybe shows nothing, so the mapper
        // decides which triggers become messages.
        Flowable.merge(
            triggerManager.foregroundTrigger.stream,
            triggerManager.eventTrigger.stream,
            triggerManager.timeTrigger.stream
        )
            .observeOn(TaskRunner.cpuThread())
            .flatMapMaybe(PiamTriggerMapper(triggerManager))
            .subscribeWithLogging("InAppMessaging") { piam ->
                PlogGlobals.log.info("InAppMessaging","Builder try to show piam", "event" to piam.displayCondition.event)
                inAppMessagingComponent.displayManager().presenter.show(piam)
            }
        // Completes at once; the router and trigger subscriptions set up above keep running after
        // this returns.
        return Completable.complete()
    }

    @Throws(ComponentNotAvailableException::class)
    override fun preInitialize(context: Context) {
        PlogGlobals.log.info(
            "Initialization",
            "Initializing Brimevio InAppMessaging component"
        )
        // Both dependencies must already be registered; a missing one aborts with
        // ComponentNotAvailableException naming it, before anything is registered.
        val componentLocator = ComponentLocator.instance
        val core = componentLocator.getComponent(CoreComponent::class.java)
            ?: throw ComponentNotAvailableException("core")
        val analytics = componentLocator.getComponent(AnalyticsComponent::class.java)
            ?: throw ComponentNotAvailableException("analytics_sub")
        Preconditions.checkNotNull(core)
        Preconditions.checkNotNull(analytics)
        Preconditions.checkBuilderRequirement(core, CoreComponent::class.java)
        Preconditions.checkBuilderRequirement(analytics, AnalyticsComponent::class.java)
        inAppMessagingComponent = DaggerInAppMessagingComponent(core, analytics)
        inAppMessagingComponent.moshi().configure(InAppMessagingMoshiConfig.instance)

        componentLocator.registerComponent(
            "inappmessaging",
            InAppMessagingComponent::class.java,
            inAppMessagingComponent
        )

        componentLocator.registerApi(
            "inappmessaging",
            InAppMessagingApi::class.java,
            inAppMessagingComponent.api()
        )

        componentLocator.registerExtension(inAppMessagingComponent.extension())

        // The cast throws ClassCastException if the component's application context is not an
        // Application.
        val application = inAppMessagingComponent.context().applicationContext as Application
        application.registerActivityLifecycleCallbacks(inAppMessagingComponent.lifecycleCallbacks())
    }
}
