package app.di.factory

import android.content.Context
import brimevio.MessageDataProvider
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.utils.BrimevioStorage

/** Keeps the goals the push server sent across restarts. */
class StorageAwareHelper(
        context: Context,
        moshi: BrimevioMoshi,
        appInfo: AppInfoSupplier,
        storage: BrimevioStorage
) {
    private val goals = storage.createStoredList("analytics_goals", Map::class.java)

    /** Replaces the goals with those of a goals message, {"goals": [...]}. */
    fun updateGoals(rawData: Any, data: MessageDataProvider) {
        goals.clear()
        goals.addAll(((rawData as? Map<*, *>)?.get("goals") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>())
        loadGoals(data)
    }

    fun loadGoals(data: MessageDataProvider) = data.setGoals(goals.toList())
}
