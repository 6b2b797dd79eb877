package inapp.messaging.internal.core.handlers

import co.brimevio.plus.messaging.DownstreamRouter
import inapp.messaging.internal.core.TriggerManager

/** The router the in-app messages come through, and where they are kept until shown. */
class DownstreamHandler(val router: DownstreamRouter, val triggerManager: TriggerManager)
