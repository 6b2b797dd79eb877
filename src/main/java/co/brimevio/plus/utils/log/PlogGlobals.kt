package co.brimevio.plus.utils.log

import logging.DefaultLogger

/** The in-app part's name for the SDK's logger. */
object PlogGlobals {
    val log: Plogger = DefaultLogger
}
