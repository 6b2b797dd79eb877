package co.brimevio.plus.datalytics.tasks

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import app.util.Duration
import co.brimevio.plus.datalytics.CollectorSettings
import co.brimevio.plus.datalytics.Collectable
import co.brimevio.plus.datalytics.component.DatalyticsComponent
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Single
import jobs.PeriodicTaskDefinition
import jobs.TaskWorker

/**
 * The periodic task of a collectable, every interval of its settings within their flex time. An
 * existing schedule is kept. WorkManager runs its [Collection], which has the datalytics manager
 * collect the collectable and send its data.
 */
class DatalyticsCollectionTask(val collectable: Collectable, settings: CollectorSettings) : PeriodicTaskDefinition() {
    override val workerClass = Collection::class
    override val networkType: NetworkType? = null
    override val taskName = "brimevio_datalytics_${collectable.id}"
    override val existingPeriodicPolicy = ExistingPeriodicWorkPolicy.KEEP
    override val repeatInterval: Duration = settings.interval
    override val flexInterval: Duration = settings.flexTime

    class Collection : TaskWorker() {
        override fun perform(inputData: Data): Single<ListenableWorker.Result> {
            val component = ComponentLocator.instance.getComponent(DatalyticsComponent::class.java)
                    ?: throw ComponentNotAvailableException("datalytics")
            component.datalytics.collect(Collectable.valueOf(inputData.getString(COLLECTABLE)!!))
            return Single.just(ListenableWorker.Result.success())
        }
    }

    companion object {
        const val COLLECTABLE = "brimevio_collectable"
    }
}
