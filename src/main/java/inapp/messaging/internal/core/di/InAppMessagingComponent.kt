/*
 * Declares the accessors through which the in-app messaging objects are reached. In the shown
 * implementation most return a field built once with the component, so repeated calls give the
 * same object.
 */
package inapp.messaging.internal.core.di

import android.app.Application
import android.content.Context
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.inappmessaging.InAppMessagingApi
import inapp.messaging.internal.core.DisplayManager
import inapp.messaging.internal.core.TriggerManager
import inapp.messaging.internal.core.handlers.DownstreamHandler

/** The in-app messaging part's objects, built on the core and analytics components. */
interface InAppMessagingComponent {
    fun downstreamHandler(): DownstreamHandler
    fun triggerManager(): TriggerManager
    fun displayManager(): DisplayManager
    fun moshi(): BrimevioMoshi
    fun api(): InAppMessagingApi
    /**
     * Typed as Any; the shown implementation returns the event trigger listener.
     */
    fun extension(): Any
    fun context(): Context
    fun lifecycleCallbacks(): Application.ActivityLifecycleCallbacks
}
