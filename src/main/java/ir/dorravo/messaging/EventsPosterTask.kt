/*
 * WorkManager worker that injects the post office and hands event sending to the computation
 * thread.
 */
package ir.dorravo.messaging

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.MetrixComponent
import app.internal.core.ComponentRegistry
import app.internal.core.runOnComputation
import ir.dorravo.store.PostOffice

/**
 * Work that sends the stored events (on the SDK's computation thread).
 */
class EventsPosterTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Set by injectEventsPoster; reading it before that throws.
     */
    internal lateinit var postOffice: PostOffice

    override fun doWork(): Result {
        // The work fails without the Metrix component. Otherwise it returns success regardless of
        // what sendEvents does.
        val metrix = ComponentRegistry.getComponent(MetrixComponent::class.java) ?: return Result.failure()
        metrix.injectEventsPoster(this)
        runOnComputation { postOffice.sendEvents() }
        return Result.success()
    }
}
