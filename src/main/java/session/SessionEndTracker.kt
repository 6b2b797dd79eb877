/*
 * Keeps the time the last session ended in the given storage, defaulting to zero milliseconds when
 * nothing is stored.
 */
package session

import ir.dorravo.internal.MetrixStorage
import java.util.concurrent.TimeUnit
import manifest.utils.Time

class SessionEndTracker(metrixStorage: MetrixStorage) {
    private val lastSessionEndTimeStorage = metrixStorage.storedObject(
        "last_session_end_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    var lastSessionEndTime: Time by lastSessionEndTimeStorage
}
