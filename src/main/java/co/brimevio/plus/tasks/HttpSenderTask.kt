/*
 * Runs as a WorkManager job that pushes queued upstream messages over HTTP. It first gets the core
 * component and injects the post office and sender, then checks whether HTTP sync is allowed. It
 * then runs three steps in order: check in-flight messages, flush pending messages, send upstream.
 * The nested spec sets how the job is enqueued: append-or-replace, a connected network, and
 * backoff values read from config.
 */
package co.brimevio.plus.tasks

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamSender
import app.component.BrimevioComponent
import javax.inject.Inject
import jobs.AppendTaskDefinition
import jobs.TaskWorker
import co.brimevio.plus.internal.ComponentLocator
import logging.DefaultLogger
import io.reactivex.Single
import app.util.Duration
import brimevio.upstream.upstreamSenderBackoffDelay

class HttpSenderTask : TaskWorker() {

    @field:Inject
    lateinit var postOffice: PostOffice

    @field:Inject
    lateinit var upstreamSender: UpstreamSender

    override fun perform(inputData: Data): Single<ListenableWorker.Result> {
        // Without the core component the job throws instead of returning success or retry.
        val component = ComponentLocator.instance.getComponent(BrimevioComponent::class.java) ?:
                throw ComponentNotAvailableException("core")
        // This must run before the chain below, because both lateinit fields are set only by this
        // injection.
        component.injectHttpSender(this)

        val config = component.getConfig()
        // 0 disables http sync, 2 always allows it, any other value defers to the sync settings
        val httpSyncAllowed = when (config.getInteger("http_sync_allowed", 1)) {
            0 -> false
            2 -> true
            else -> component.syncSettings.isHttpSyncAllowed()
        }
        // Returning success rather than retry here means WorkManager applies no backoff and does
        // not rerun the job.
        if (!httpSyncAllowed) {
            DefaultLogger.debug("Http", "Http sync is disabled (configured to). Ignoring direct sync task")
            return Single.just(ListenableWorker.Result.success())
        }

        // Errors from the first two steps are logged and swallowed, so the send still runs; only a
        // failure in sendMessages turns into false and a retry.
        return postOffice.checkInFlight()
                .doOnError { DefaultLogger.errorThrowableOnly("Messaging", it) }
                .onErrorComplete()
                .andThen(postOffice.flushPendingMessages())
                .doOnError { DefaultLogger.errorThrowableOnly("Messaging", it) }
                .onErrorComplete()
                .andThen(upstreamSender.sendMessages())
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                // A failed send asks WorkManager to retry with the backoff below.
                .map { if (it) ListenableWorker.Result.success() else ListenableWorker.Result.retry() }
    }

    /**
     * Holds the enqueue settings for this worker: unique name, append-or-replace policy, backoff
     * delay and policy from config, and a connected network.
     */
    object HttpSenderWorkSpec : AppendTaskDefinition() {
        override val workerClass = HttpSenderTask::class

        override val taskName = "brimevio_upstream_sender_direct"

        override val existingPolicy: ExistingWorkPolicy
            get() = ExistingWorkPolicy.APPEND_OR_REPLACE

        override val backoffDelay: Duration
            get() = brimevioConfig.upstreamSenderBackoffDelay

        /**
         * EXPONENTIAL is passed as the fallback for when upstream_sender_backoff_policy is not
         * set.
         */
        override val backoffPolicy: BackoffPolicy?
            get() = brimevioConfig.getEnum(
                    "upstream_sender_backoff_policy",
                    BackoffPolicy::class.java,
                    BackoffPolicy.EXPONENTIAL
            )

        override val networkType: NetworkType?
            get() = NetworkType.CONNECTED
    }
}
