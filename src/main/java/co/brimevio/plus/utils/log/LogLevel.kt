package co.brimevio.plus.utils.log

/** Ordered from least to most severe; Plogger drops items below its levelFilter. */
enum class LogLevel { TRACE, DEBUG, INFO, WARN, ERROR, WTF }
