package co.brimevio.plus.inappmessaging

/** The in-app part's API for the app, through Brimevio.getBrimevioService; the app calls none of it. */
class InAppMessagingApi
