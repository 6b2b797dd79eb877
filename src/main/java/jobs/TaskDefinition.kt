/*
 * Base description of a WorkManager task: worker class and network type are required, while
 * backoff, attempts, input and name are optional overrides.
 */
package jobs

import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import app.util.Duration
import co.brimevio.plus.internal.BrimevioConfig
import kotlin.reflect.KClass

abstract class TaskDefinition {

    abstract val workerClass: KClass<out BrimevioWorker>

    abstract val networkType: NetworkType?

    open val backoffPolicy: BackoffPolicy? = null
    open val backoffDelay: Duration? = null

    open val inputData: Duration? = null

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var brimevioConfig: BrimevioConfig

    open val maxAttempts: Int = -1

    open val taskName: String? = null
}
