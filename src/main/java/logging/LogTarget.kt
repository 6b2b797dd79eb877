package logging

import co.brimevio.plus.utils.log.Plogger

/** A sink that a Plogger hands its items to. */
abstract class LogTarget {
    abstract val name: String
    abstract fun log(logItem: Plogger.LogItem?)
}
