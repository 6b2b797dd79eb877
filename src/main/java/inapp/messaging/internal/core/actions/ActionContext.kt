package inapp.messaging.internal.core.actions

import android.content.Context

/** What an action runs with: the activity that the message is shown over. */
class ActionContext(val context: Context)
