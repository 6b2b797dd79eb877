/*
 * Session number is stored with default -1; first session stays true while it is at most 0, while
 * sessionId and isNewSession are in memory only.
 */
package session

import ir.dorravo.internal.MetrixStorage

class SessionIdProvider(metrixStorage: MetrixStorage) {
    private val sessionNumberStorage = metrixStorage.storedInt(
        "user_session_number",
        -1
    )

    var sessionId = ""
    var sessionNumber: Int by sessionNumberStorage
    val isFirstSession: Boolean
        get() = sessionNumber <= 0
    var isNewSession = true
}
