/*
 * refreshClickTime returns the current time once more than 1000 ms have passed since the last
 * accepted click, and otherwise the earlier time. For example, clicks at 0, 600 and 1200 ms return
 * 0, 0 and 1200.
 */
package ui.click

internal class ClickThrottle {
    private var lastClickTime = 0L

    fun refreshClickTime(): Long {
        val rightNow = System.currentTimeMillis()
        if (rightNow - lastClickTime > 1000) {
            lastClickTime = rightNow
        }
        return lastClickTime
    }
}
