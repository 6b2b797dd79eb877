package co.brimevio.plus.notification

/** A notification button as the app's listener sees it. */
class b(val id: String?, val text: String?)
