package co.brimevio.plus.notification

/** What became of a notification message, as reported to the push server. */
enum class NotificationStatus(val value: String) {
    PUBLISHED("published"),
    CLICKED("clicked"),
    DISMISSED("dismissed"),
    PARSE_FAILED("parse_failed")
}
