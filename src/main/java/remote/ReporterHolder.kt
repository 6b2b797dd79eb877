/*
 * Global mutable slot for a SentryReporter, null until something assigns it.
 */
package remote

object ReporterHolder {
    var reporter: SentryReporter? = null
}
