package ir.dorravo.session

import manifest.utils.Time

/**
 * One activity of the session flow, persisted with the flow.
 */
class SessionActivity(
    val name: String,
    val startTime: Time,
    var lastSeenTime: Time,
    var duration: Long
)
