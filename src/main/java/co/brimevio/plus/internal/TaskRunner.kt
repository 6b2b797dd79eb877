package co.brimevio.plus.internal

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The SDK's single "cpu" thread, on which its state is changed, and the io scheduler for
 * network and disk work.
 */
object TaskRunner {
    val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "brimevio-cpu") }
    private val cpuScheduler = Schedulers.from(executor)

    fun cpuThread(): Scheduler = cpuScheduler

    fun ioThread(): Scheduler = Schedulers.io()

    fun runOnCpuThread(task: () -> Unit) = executor.execute(task)
}
