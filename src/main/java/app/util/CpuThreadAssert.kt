package app.util

import common.ThreadPools

/*
    Utility class that helps asserting that a piece of code is being run in the cpu thread.
 */
object CpuThreadAssert {
    fun assertCpuThread() {
        if (!isAssertEnabled()) {
            return
        }

        val runningThread = Thread.currentThread()
        // Created on the calling thread so its stack trace shows the caller.
        val error = AssertionError("Expected code to be run in cpu thread but it wasn't")
        // The comparison runs on a pool thread, so a mismatch throws there, not in the caller.
        ThreadPools.executor.execute { assertSameThread(runningThread, error) }
    }

    private fun assertSameThread(initialThread: Thread, assertionError: AssertionError) {
        val currentThread = Thread.currentThread()
        if (currentThread != initialThread) {
            throw assertionError
        }
    }

    // Thread assertions are switched off
    private fun isAssertEnabled(): Boolean {
        return false
    }
}
