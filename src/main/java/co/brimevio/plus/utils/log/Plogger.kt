/*
 * Sends log items through a level filter to this logger's handlers and then on to its parent
 * logger, so one item can reach every logger in a chain. Items marked with an aggregation key take
 * a detour instead: they are buffered per key on the aggregation scheduler, and a per-key
 * debounced subject fires once no new item for that key has arrived within the window. The
 * buffered items are then delivered either as the single item or wrapped in one AggregatedLogItem.
 * The subjects and aggregatedLogs maps are shared by the buffering step and the debounce callback,
 * and both take the logger's monitor. Nothing is logged until an item's dispatch is called.
 */
package co.brimevio.plus.utils.log

import app.util.Duration
import co.brimevio.plus.utils.rx.subscribeOnMaybeSuccess
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import logging.LogTarget
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.collection.ArraySet

@Suppress("unused")
/**
 * Logger that passes log items to its handlers and to its parent logger
 */
open class Plogger(private val parent: Plogger? = null, var levelFilter: LogLevel = LogLevel.INFO) {
    /**
     * One debounce subject per aggregation key, present only while that key's window is open, and
     * removed when it fires.
     */
    val subjects: MutableMap<String, PublishSubject<Boolean>> = ConcurrentHashMap()
    /**
     * Items buffered per aggregation key until that key's debouncer fires. An entry is created
     * together with its subject and removed together with it.
     */
    val aggregatedLogs: MutableMap<String, MutableList<LogItem>> = ConcurrentHashMap()
    /**
     * Runs both the buffering step and the debounce timer. Swapping it affects only aggregations
     * that start afterwards, because a running debouncer keeps the scheduler it was built with.
     */
    var aggregationScheduler: Scheduler = Schedulers.computation()
    /**
     * Being a set, adding the same handler a second time has no effect, and each handler receives
     * an item once per logger.
     */
    val handlers = ArraySet<LogTarget>()

    /**
     * Items below this logger's levelFilter are dropped here, before any buffering. A parent runs
     * this same check against its own filter when a child passes an item up.
     */
    private fun dispatch(logItem: LogItem) {
        if (logItem.level < levelFilter) return
        if (logItem.aggregationKey != null) {
            aggregate(logItem)
        } else {
            deliver(logItem)
        }
    }

    /**
     * Collects items sharing an aggregation key and delivers them together
     * once the key's debouncer fires.
     */
    private fun aggregate(logItem: LogItem): Disposable {
        // Buffering runs asynchronously, so this returns before the item is stored. Items with the
        // same key may be buffered on different computation threads.
        return aggregationScheduler.scheduleDirect {
            val aggregationKey: String? = logItem.aggregationKey
            val aggregationWindow: Long? = logItem.aggregationWindow

            // Both values are set together by LogItem.aggregate, so in practice they are both
            // present or both null.
            if (aggregationKey == null || aggregationWindow == null) return@scheduleDirect
            // Takes the same monitor as the debounce callback, so an item cannot be added to a
            // list while the callback is removing it.
            synchronized(this@Plogger) {

            if (!aggregatedLogs.containsKey(aggregationKey))
                aggregatedLogs[aggregationKey] = mutableListOf()
            aggregatedLogs[aggregationKey]?.add(logItem)

            // Only the first item for a key builds the debouncer; later items just re-emit on it
            // and so restart the window.
            if (!subjects.containsKey(aggregationKey)) {
                val debouncer = PublishSubject.create<Boolean>()
                // Each onNext restarts the quiet period, and firstElement lets the callback run
                // once. Example: with a 500 ms window and items at 0, 200 and 400 ms, the callback
                // fires at 900 ms with three items buffered.
                debouncer.debounce(aggregationWindow, TimeUnit.MILLISECONDS, aggregationScheduler)
                        .firstElement()
                        .subscribeOnMaybeSuccess {
                            synchronized(this@Plogger) {
                            try {
                                // The list is present here because it is stored in the same locked
                                // block as the subject and removed only below.
                                val logs = aggregatedLogs[aggregationKey]!!
                                // A lone item is delivered unwrapped and its aggregator is not
                                // called. If it reaches a parent with its key still set, the
                                // parent buffers it again under its own maps.
                                if (logs.size < 2) {
                                    deliver(logItem)
                                } else {
                                    // Message, tags, level, throwable and logCat level come from
                                    // the item that opened the window (the one captured by this
                                    // closure), not from the latest one.
                                    val aggregatedItem = AggregatedLogItem(
                                        logs,
                                        logItem.message,
                                        logItem.tags,
                                        logItem.level,
                                        logItem.throwable,
                                        logItem.logCatLevel
                                    )
                                    // The aggregator runs before delivery, so any changes it makes
                                    // through the item's setters are seen by the handlers.
                                    logItem.aggregator?.invoke(aggregatedItem)
                                    deliver(aggregatedItem)
                                }
                            } catch (e: Exception) {
                                // A failure is logged as an untagged ERROR item through this
                                // logger's normal dispatch, with an empty message if the exception
                                // has none.
                                logWithThrowable(LogLevel.ERROR, e.message ?: "", e)
                            }
                            // Cleanup comes after delivery, so the next item with this key opens a
                            // fresh window and a fresh list.
                            debouncer.onComplete()
                            subjects.remove(aggregationKey)
                            aggregatedLogs.remove(aggregationKey)
                            }
                        }
                subjects[aggregationKey] = debouncer
            }
            subjects[aggregationKey]?.onNext(true)
            }
        }
    }

    private fun deliver(logItem: LogItem) {
        // Checked again because levelFilter is mutable and buffered items arrive here a window
        // later.
        if (logItem.level < levelFilter) return
        handlers.forEach { it.log(logItem) }
        parent?.dispatch(logItem)
    }

    /**
     * Shared by error(message, throwable) and the aggregation failure path. The resulting item has
     * no tags and no log data.
     */
    private fun logWithThrowable(level: LogLevel, message: String, e: Throwable?) {
        LogItem(message, level = level, throwable = e).dispatch()
    }

    fun traceWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) {
        // When data pairs repeat a key, toMap keeps the last one, so ("a" to 1, "a" to 2) gives
        // {a=2}.
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.TRACE, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.TRACE, logData = data.filterNotNull().toMap()).dispatch()
    }


    fun warnWithTagsAndThrowable(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.WARN, throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun warnWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.WARN, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun warnWithThrowable(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.WARN, throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.WARN, logData = data.filterNotNull().toMap()).dispatch()
    }

    /**
     * The message keeps its default because only a throwable is given.
     */
    fun warnThrowableOnly(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(tags = mutableSetOf(tag), level = LogLevel.WARN, throwable = throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun wtf(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.WTF, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun wtfThrowableOnly(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(tags = mutableSetOf(tag), level = LogLevel.WTF, throwable = throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    /**
     * Locks the same monitor that the aggregation code uses.
     */
    @Synchronized
    fun addHandler(handler: LogTarget): Boolean {
        return handlers.add(handler)
    }

    fun debugWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.DEBUG, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.DEBUG, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun errorWithTagsAndThrowable(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.ERROR, throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun errorWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.ERROR, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun errorWithThrowable(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.ERROR, throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.ERROR, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun error(message: String, throwable: Throwable?) = logWithThrowable(LogLevel.ERROR, message, throwable)

    fun errorThrowableOnly(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        LogItem(tags = mutableSetOf(tag), level = LogLevel.ERROR, throwable = throwable, logData = data.filterNotNull().toMap()).dispatch()
    }

    /**
     * Returns an item with no message text or tags that is not yet sent. The caller fills it in
     * through the setters and must call dispatch.
     */
    fun createDebugItem(): LogItem {
        return LogItem(level = LogLevel.DEBUG)
    }

    fun createErrorItem(): LogItem {
        return LogItem(level = LogLevel.ERROR)
    }

    fun createInfoItem(): LogItem {
        return LogItem(level = LogLevel.INFO)
    }

    fun createWarnItem(): LogItem {
        return LogItem(level = LogLevel.WARN)
    }

    fun infoWithTags(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(firstTag, secondTag), LogLevel.INFO, logData = data.filterNotNull().toMap()).dispatch()
    }

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) {
        LogItem(message, mutableSetOf(tag), LogLevel.INFO, logData = data.filterNotNull().toMap()).dispatch()
    }

    @Suppress("unused")
    open inner class LogItem(
        message: String? = "",
        val tags: MutableSet<String> = mutableSetOf(),
        val level: LogLevel,
        throwable: Throwable? = null,
        logCatLevel: LogLevel? = null,
        logData: Map<String, Any?> = emptyMap()
    ) {
        var message: String? = message
            private set
        var throwable: Throwable? = throwable
            private set
        var logCatLevel: LogLevel? = logCatLevel
            private set
        var logData = logData
            private set
        var title: String? = null
            private set
        var immediate: Boolean = false
            private set
        var processed: Boolean = false
            private set
        var aggregationKey: String? = null
            private set
        var aggregationWindow: Long? = null
            private set
        var aggregator: ((AggregatedLogItem) -> Unit)? = null
            private set
        /**
         * Captured when the item is constructed, not when it is dispatched or delivered.
         */
        val time: Date = Calendar.getInstance().time

        /**
         * The window is stored in milliseconds, so 2 with TimeUnit.SECONDS becomes 2000.
         */
        open fun aggregate(key: String, time: Long, timeUnits: TimeUnit, aggregator: (AggregatedLogItem) -> Unit): LogItem {
            aggregationKey = key
            aggregationWindow = timeUnits.toMillis(time)
            this.aggregator = aggregator
            return this
        }

        open fun aggregate(key: String, time: Duration, aggregator: (AggregatedLogItem) -> Unit): LogItem {
            aggregationKey = key
            aggregationWindow = time.toMillis()
            this.aggregator = aggregator
            return this
        }

        /**
         * Routes through the owning logger's filter and aggregation, not through any parent's.
         */
        fun dispatch() = this@Plogger.dispatch(this)

        open fun setMessage(value: String): LogItem {
            this.message = value
            return this
        }

        fun setImmediate(): LogItem {
            immediate = true
            return this
        }

        fun setLogCatLevel(logLevel: LogLevel): LogItem {
            this.logCatLevel = logLevel
            return this
        }

        /**
         * If the map is not already mutable, it is first replaced by a mutable copy; then the key
         * is written, replacing any earlier value.
         */
        open fun putLogData(key: String, value: Any?): LogItem {
            if (logData !is MutableMap)
                logData = logData.toMutableMap()
            (logData as MutableMap)[key] = value
            return this
        }

        fun setThrowable(value: Throwable): LogItem {
            this.throwable = value
            return this
        }

        fun addTags(vararg values: String): LogItem {
            // Mutates the set passed to the constructor in place, so a caller holding that set
            // sees the added tags.
            this.tags.addAll(values)
            return this
        }
    }

    /**
     * The logs list is exactly the buffered list for the key, in the order the items were
     * buffered.
     */
    inner class AggregatedLogItem(
        val logs: List<LogItem>,
        message: String?,
        tags: MutableSet<String>,
        level: LogLevel,
        throwable: Throwable?,
        logCatLevel: LogLevel?
    ) : LogItem(message, tags, level, throwable, logCatLevel) {
        /**
         * Both overrides leave the item unchanged, so an aggregated item never gets a key and goes
         * straight to delivery at every logger up the chain.
         */
        override fun aggregate(key: String, time: Duration, aggregator: (AggregatedLogItem) -> Unit): LogItem = this
        override fun aggregate(key: String, time: Long, timeUnits: TimeUnit, aggregator: (AggregatedLogItem) -> Unit): LogItem = this
    }
}
