/*
 * Registers two adapters on a Moshi builder: a null-safe Date adapter, and a factory that answers
 * only for the PiamAction type. Reading an action parses the JSON object into a map, picks the
 * concrete class by its action_type value and converts the map with that class's adapter. Writing
 * runs the concrete class's adapter to get a map, then adds the type key back.
 */
package inapp.messaging.internal.core

import co.brimevio.plus.inappmessaging.action.CafeBazaarRateAction
import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.inappmessaging.action.FallbackAction
import co.brimevio.plus.inappmessaging.action.IntentAction
import co.brimevio.plus.inappmessaging.action.UrlAction
import co.brimevio.plus.inappmessaging.action.UserActivityAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import inapp.messaging.internal.core.actions.PiamAction
import java.util.Date

/**
 * The in-app part's Moshi adapters: an action is read by its "action_type" key (an unknown
 * type becomes a FallbackAction), and dates travel as epoch milliseconds.
 */
class InAppMessagingMoshiConfig : (Moshi.Builder) -> Unit {
    override fun invoke(builder: Moshi.Builder) {
        // nullSafe makes a JSON null read as a null Date and a null Date write as null, which is
        // why toJson can assume a value.
        builder.add(Date::class.java, DateAdapter().nullSafe())
        // Returning null for every other type lets Moshi go on to its other adapters.
        builder.add { type, _, moshi -> if (type == PiamAction::class.java) ActionAdapter(moshi) else null }
    }

    private class DateAdapter : JsonAdapter<Date>() {
        override fun fromJson(reader: JsonReader): Date = Date(reader.nextLong())

        override fun toJson(writer: JsonWriter, value: Date?) {
            writer.value(value!!.time)
        }
    }

    private class ActionAdapter(private val moshi: Moshi) : JsonAdapter<PiamAction>() {
        override fun fromJson(reader: JsonReader): PiamAction? {
            // A JSON value that is not an object reads as a null action.
            val value = reader.readJsonValue() as? Map<*, *> ?: return null
            // A missing or unlisted action_type, e.g. "foo", falls back to FallbackAction.
            val type = ACTION_TYPES[value[TYPE_KEY]] ?: FallbackAction::class.java
            return moshi.adapter<PiamAction>(type).fromJsonValue(value)
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, value: PiamAction?) {
            val body = moshi.adapter<PiamAction>(value!!.javaClass).toJsonValue(value) as Map<String, Any?>
            // A class not listed in ACTION_TYPES, such as FallbackAction, gets a null type value.
            val type = ACTION_TYPES.entries.firstOrNull { it.value == value.javaClass }?.key
            moshi.adapter(Any::class.java).toJson(writer, body + (TYPE_KEY to type))
        }
    }

    companion object {
        private const val TYPE_KEY = "action_type"
        private val ACTION_TYPES = mapOf(
            "url" to UrlAction::class.java,
            "dismiss" to DismissAction::class.java,
            "intent" to IntentAction::class.java,
            "user_activity" to UserActivityAction::class.java,
            "cafe_bazaar_rate" to CafeBazaarRateAction::class.java
        )

        val instance = InAppMessagingMoshiConfig()
    }
}
