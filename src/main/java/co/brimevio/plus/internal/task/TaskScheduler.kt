/*
 * Every request built here runs TaskWorkerRunner, and the concrete worker is passed by class name
 * under TASK_CLASS in the input data. Each schedule call first writes this scheduler's config onto
 * the definition. It then adds an optional network constraint, and backoff for one-time work only.
 * It enqueues the request as unique work, so a second call with the same name is resolved by the
 * definition's policy instead of adding a duplicate.
 */
package co.brimevio.plus.internal.task

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.tasks.HttpSenderTask
import co.brimevio.plus.utils.BrimevioStorage
import jobs.AppendTaskDefinition
import jobs.PeriodicTaskDefinition
import jobs.TaskWorkerRunner
import jobs.createWorkData
import java.util.concurrent.TimeUnit

/**
 * Enqueues the SDK's tasks in WorkManager, as unique work under the task's name, with its network
 * requirement and backoff. scheduleSync enqueues the upstream sender. A periodic task runs every
 * repeatInterval within its last flexInterval, with data added to its
 * input.
 */
class TaskScheduler(
        private val context: Context,
        private val config: BrimevioConfig,
        private val storage: BrimevioStorage
) {
    fun scheduleSync() = scheduleTask(HttpSenderTask.HttpSenderWorkSpec)

    fun scheduleTask(definition: AppendTaskDefinition) {
        // The definition object itself is changed, so it carries the config of whichever scheduler
        // scheduled it last.
        definition.brimevioConfig = config
        val request = OneTimeWorkRequest.Builder(TaskWorkerRunner::class.java)
                .setInputData(createWorkData(TaskWorkerRunner.TASK_CLASS to definition.workerClass.java.name))
        // Without a network type the request gets no constraints at all and may run with no
        // connection.
        definition.networkType?.let {
            request.setConstraints(Constraints.Builder().setRequiredNetworkType(it).build())
        }
        val backoffPolicy = definition.backoffPolicy
        val backoffDelay = definition.backoffDelay
        // Backoff is set only when both policy and delay are present; either one alone leaves
        // WorkManager's default backoff.
        if (backoffPolicy != null && backoffDelay != null) {
            request.setBackoffCriteria(backoffPolicy, backoffDelay.toMillis(), TimeUnit.MILLISECONDS)
        }
        // Without a taskName the worker's class name becomes the unique name, so two such
        // definitions for one worker share a queue. A policy that is not an ExistingWorkPolicy
        // falls back to APPEND, which queues this run behind any unfinished work of that name.
        WorkManager.getInstance(context).enqueueUniqueWork(
                definition.taskName ?: definition.workerClass.java.name,
                definition.existingPolicy as? ExistingWorkPolicy ?: ExistingWorkPolicy.APPEND,
                request.build())
    }

    fun schedulePeriodicTask(definition: PeriodicTaskDefinition, vararg data: Pair<String, Any?>) {
        definition.brimevioConfig = config
        // Both intervals are passed in milliseconds, and WorkManager raises values below its own
        // minimum period and flex to that minimum.
        val request = PeriodicWorkRequest.Builder(TaskWorkerRunner::class.java,
                definition.repeatInterval.toMillis(), TimeUnit.MILLISECONDS,
                definition.flexInterval.toMillis(), TimeUnit.MILLISECONDS)
                .setInputData(createWorkData(TaskWorkerRunner.TASK_CLASS to definition.workerClass.java.name, *data))
        definition.networkType?.let {
            request.setConstraints(Constraints.Builder().setRequiredNetworkType(it).build())
        }
        // Unlike one-time tasks, taskName and existingPeriodicPolicy are used exactly as given,
        // with no fallback.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(definition.taskName,
                definition.existingPeriodicPolicy, request.build())
    }
}
