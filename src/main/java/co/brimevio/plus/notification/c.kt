package co.brimevio.plus.notification

/** A notification as the app's listener sees it. */
class c(val messageId: String, val title: String?, val content: String?, val buttons: List<b>)
