/*
 * Makes a Provider that builds a new TaskScheduler on each get, reading the three providers at
 * that moment rather than when create runs.
 */
package jobs

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.utils.BrimevioStorage
import javax.inject.Provider

object TaskSchedulerProviderFactory {
    fun create(context: Provider<Context>, config: Provider<BrimevioConfig>,
               storage: Provider<BrimevioStorage>): Provider<TaskScheduler> =
            Provider { TaskScheduler(context.get(), config.get(), storage.get()) }
}
