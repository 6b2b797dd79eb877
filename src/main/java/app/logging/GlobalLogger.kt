/*
 * Single app-wide Logger instance with no parent and the default level filter.
 */
package app.logging

object GlobalLogger : Logger()
