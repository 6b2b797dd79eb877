package jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The WorkManager worker that runs a BrimevioWorker named in the input data under TASK_CLASS.
 */
class TaskWorkerRunner(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val task = Class.forName(inputData.getString(TASK_CLASS)!!)
                .getDeclaredConstructor().apply { isAccessible = true }
                .newInstance() as BrimevioWorker
        return task.perform(inputData).blockingGet()
    }

    companion object {
        const val TASK_CLASS = "brimevio_task_class"
    }
}
