/*
 * Six log levels, declared in order from TRACE to WTF.
 */
package ir.dorravo.internal.log

enum class LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, WTF
}
