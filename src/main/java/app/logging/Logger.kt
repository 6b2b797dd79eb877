/*
 * Routes log entries through a level filter to registered handlers, then up to an optional parent
 * logger, so loggers can form a chain. Each convenience method builds a LogEntry with a level, tag
 * set, message, optional throwable and key-value data, then passes it to submit. Entries whose
 * level compares below this logger's levelFilter are dropped before any handler sees them. When an
 * entry is forwarded, the parent applies its own filter.
 */
package app.logging

import handler.LogHandler
import ir.dorravo.internal.log.LogLevel
import reactive.ChangeSubject
import java.util.Calendar
import java.util.Date

@Suppress("MemberVisibilityCanPrivate")
open class Logger(private val parent: Logger? = null, private var levelFilter: LogLevel = LogLevel.INFO) {

    private val loggingHooks = mutableMapOf<String, ChangeSubject<Boolean>>()
    private val messagesByTag = mutableMapOf<String, MutableList<LogEntry>>()
    private val handlers = arrayListOf<LogHandler>()

    /**
     * Called only from submit, so it runs while that call holds this logger's lock. Forwarding to
     * the parent then takes the parent's own lock, so locks are taken from child upward.
     */
    private fun notifyHandlers(entry: LogEntry) {
        if (entry.level < levelFilter)
            return
        handlers.forEach {
            it.onLog(entry)
        }
        parent?.submit(entry)
    }

    @Synchronized
    private fun submit(entry: LogEntry) {
        if (entry.level < levelFilter)
            return

        notifyHandlers(entry)
    }

    fun setLevel(level: LogLevel) {
        levelFilter = level
    }

    @Synchronized
    fun addHandler(handler: LogHandler) = handlers.add(handler)

    /**
     * Returns the backing list itself, not a copy, so changes made through it alter which handlers
     * receive entries.
     */
    fun getHandlers() = handlers

    open inner class LogEntry(
            var message: String? = "",
            val tags: MutableSet<String> = mutableSetOf(),
            val level: LogLevel,
            var throwable: Throwable? = null,
            var alternateLevel: LogLevel? = null,
            var logData: Map<String, Any> = mapOf()
    ) {
        /**
         * Captured when the entry object is constructed, not when a handler receives it.
         */
        val time: Date = Calendar.getInstance().time

        /**
         * Mutates this entry and returns it so calls chain, e.g.
         * newErrorEntry().withThrowable(e).withTags("net").
         */
        fun withThrowable(value: Throwable): LogEntry {
            this.throwable = value
            return this
        }

        fun withTags(vararg values: String): LogEntry {
            tags.addAll(values)
            return this
        }
    }

    /**
     * Builds an ERROR entry with an empty message and no tags, without submitting it.
     */
    fun newErrorEntry() = LogEntry(level = LogLevel.ERROR)

    /**
     * Null pairs are dropped before toMap, and on a repeated key the later pair wins: ("a" to 1,
     * null, "a" to 2) gives {a=2}. The other level methods build their data the same way.
     */
    fun trace(tag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.TRACE, logData = data.filterNotNull().toMap()))
    }

    fun debug(tag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.DEBUG, logData = data.filterNotNull().toMap()))
    }

    fun info(tag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.INFO, logData = data.filterNotNull().toMap()))
    }

    fun warn(tag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.WARN, logData = data.filterNotNull().toMap()))
    }

    fun warnWithThrowable(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.WARN, throwable = throwable, logData = data.filterNotNull().toMap()))
    }

    fun warnFromThrowable(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = "", tags = mutableSetOf(tag), level = LogLevel.WARN, throwable = throwable, logData = data.filterNotNull().toMap()))
    }

    fun errorFromThrowable(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = "", tags = mutableSetOf(tag), level = LogLevel.ERROR, throwable = throwable, logData = data.filterNotNull().toMap()))
    }

    /**
     * Both tags go into one set, so passing the same tag twice stores it once.
     */
    fun errorTagged(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.ERROR, logData = data.filterNotNull().toMap()))
    }

    fun errorWithThrowable(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.ERROR, throwable = throwable, logData = data.filterNotNull().toMap()))
    }

    fun error(tag: String, message: String, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.ERROR, logData = data.filterNotNull().toMap()))
    }

    fun wtf(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) {
        submit(LogEntry(message = message, tags = mutableSetOf(tag), level = LogLevel.WTF, throwable = throwable, logData = data.filterNotNull().toMap()))
    }

}
