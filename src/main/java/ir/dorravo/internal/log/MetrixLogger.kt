/*
 * Namespace for AggregatedLogItem, which gathers one message text and keyed data alongside the
 * given logs.
 */
package ir.dorravo.internal.log

/**
 * Log entries gathered into one message.
 */
object MetrixLogger {
    class AggregatedLogItem(val logs: List<Any?>) {
        var message: String = ""
            private set
        val data = mutableMapOf<String, Any?>()

        fun message(text: String) {
            message = text
        }

        /**
         * A repeated key overwrites the earlier value.
         */
        fun withData(key: String, value: Any?) {
            data[key] = value
        }
    }
}
