/*
 * Runs as a WorkManager task. It looks up the core component, has it inject the sender, and maps a
 * completed send to success and an error to retry.
 */
package co.brimevio.plus.tasks

import androidx.work.Data
import androidx.work.ListenableWorker
import app.component.BrimevioComponent
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamSender
import io.reactivex.Single
import jobs.TaskWorker

/** Sends the queued upstream messages through the courier; a failure asks for a retry. */
class UpstreamSenderTask : TaskWorker() {
    lateinit var postOffice: PostOffice
    lateinit var upstreamSender: UpstreamSender

    override fun perform(inputData: Data): Single<ListenableWorker.Result> {
        // A missing core component is thrown out of perform rather than turned into a retry.
        val component = ComponentLocator.instance.getComponent(BrimevioComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        // upstreamSender is lateinit, so it must be set by this call before the next line reads
        // it. If it is still unset, Kotlin throws UninitializedPropertyAccessException.
        component.injectUpstreamSender(this)
        return upstreamSender.sendMessages()
                .toSingleDefault(ListenableWorker.Result.success())
                .onErrorReturnItem(ListenableWorker.Result.retry())
    }
}
