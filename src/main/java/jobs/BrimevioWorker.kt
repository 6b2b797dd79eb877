package jobs

import androidx.work.Data
import androidx.work.ListenableWorker
import io.reactivex.Single

/**
 * A task that WorkManager runs through TaskWorkerRunner: built with no arguments, then given the
 * work's input data.
 */
abstract class BrimevioWorker {
    abstract fun perform(inputData: Data): Single<ListenableWorker.Result>
}
