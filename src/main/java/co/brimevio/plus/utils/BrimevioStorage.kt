/*
 * Buffers preference changes in memory and flushes them to SharedPreferences in batches on a CPU
 * thread. Scalar values pass through storeValue and removeValue into storedValues and removedKeys.
 * The getX readers check those buffers before falling back to the preferences. JSON-backed list,
 * set and map views load lazily from preferences, mark themselves dirty when changed, and register
 * in pendingWrites so the flush can ask each one to write. Each change signals saveRelay, and
 * after 500 ms of quiet one editor collects the writers' output, the buffered puts and the
 * removals, then applies and clears the buffers.
 */
package co.brimevio.plus.utils

import android.content.Context
import android.content.SharedPreferences
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.internal.TaskRunner
import app.util.Duration
import app.util.ExpiringMap
import app.util.ObservableSet
import app.util.ResettableList
import app.util.TimeSource
import app.util.ValueDelegate
import com.jakewharton.rxrelay2.PublishRelay
import co.brimevio.plus.utils.rx.subscribeOnNext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import logging.DefaultLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class BrimevioStorage {

    private val preferences: SharedPreferences
    private val moshi: BrimevioMoshi
    /**
     * One writer per preference key, filled by the create* methods. The flush asks every
     * registered writer to write, but writers emit only when dirty, so idle ones cost nothing.
     */
    private val pendingWrites = ConcurrentHashMap<String, EditorWriter>()
    /**
     * The emitted Boolean is ignored; only the emission matters, because it restarts the debounce
     * window.
     */
    private val saveRelay = PublishRelay.create<Boolean>()

    /**
     * Shared by every StoredMap for its expiry map. javaObjectType makes the value type
     * java.lang.Long, since map values are boxed.
     */
    private val timeMapAdapter: JsonAdapter<Map<String, Long>>
            by lazy {
                val type = Types.newParameterizedType(Map::class.java, String::class.java,
                        Long::class.javaObjectType)
                moshi.adapter<Map<String, Long>>(type)
            }

    constructor(moshi: BrimevioMoshi, preferences: SharedPreferences) {
        this.moshi = moshi
        this.preferences = preferences

        // Debouncing turns a burst of changes into one flush. Example: signals at 0, 200 and 400
        // ms produce a single flush at about 900 ms.
        saveRelay.debounce(500, TimeUnit.MILLISECONDS, TaskRunner.cpuThread())
                .observeOn(TaskRunner.cpuThread())
                .subscribeOnNext {
                    // Collection writers write outside the storedValues lock; ConcurrentHashMap
                    // iteration tolerates a writer being registered meanwhile.
                    val editor = preferences.edit()
                    for (value in pendingWrites.values) {
                        value.write(editor)
                    }

                    // storeValue and removeValue take the same lock, so a change can't land
                    // between the editor puts and the clear below and then be lost.
                    synchronized(storedValues) {
                        for (entry in storedValues) {
                            // Only these five types map to editor calls; within this class
                            // storeValue is called only with String, Int, Long or Boolean.
                            when (val value = entry.value) {
                                is String -> editor.putString(entry.key, value)
                                is Int -> editor.putInt(entry.key, value)
                                is Long -> editor.putLong(entry.key, value)
                                is Boolean -> editor.putBoolean(entry.key, value)
                                is Float -> editor.putFloat(entry.key, value)
                            }
                        }

                        // storeValue and removeValue each take the key out of the other
                        // collection, so a key is never both put and removed in one flush.
                        for (key in removedKeys) {
                            editor.remove(key)
                        }

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. Clearing the buffers afterwards is safe because getX
                        // then reads the new values from preferences.
                        editor.apply()
                        storedValues.clear()
                        removedKeys.clear()
                    }
                }
    }

    /**
     * Same handler as the other constructor, backed by the private "brimevio_store" preferences file.
     */
    constructor(moshi: BrimevioMoshi, context: Context) {
        this.moshi = moshi
        this.preferences =
                context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE)

        // Same flush pipeline as the first constructor; a change to flushing has to be made in
        // both.
        saveRelay.debounce(500, TimeUnit.MILLISECONDS, TaskRunner.cpuThread())
                .observeOn(TaskRunner.cpuThread())
                .subscribeOnNext {
                    val editor = preferences.edit()
                    for (value in pendingWrites.values) {
                        value.write(editor)
                    }
                    synchronized(storedValues) {
                        for (entry in storedValues) {
                            when (val value = entry.value) {
                                is String -> editor.putString(entry.key, value)
                                is Int -> editor.putInt(entry.key, value)
                                is Long -> editor.putLong(entry.key, value)
                                is Boolean -> editor.putBoolean(entry.key, value)
                                is Float -> editor.putFloat(entry.key, value)
                            }
                        }

                        for (key in removedKeys) {
                            editor.remove(key)
                        }

                        editor.apply()
                        storedValues.clear()
                        removedKeys.clear()
                    }
                }
    }

    /**
     * Buffered until the next flush, but getString sees the value at once.
     */
    fun putString(key: String, value: String) {
        storeValue(key, value)
    }

    /**
     * Delegate bound to one key. It reads through getString, so unflushed writes and deletions are
     * already visible.
     */
    inner class StringPreference(private val key: String,
                                      private val defaultValue: String) : ValueDelegate<String> {
        override fun get(): String = getString(key, defaultValue)

        override fun set(value: String) = storeValue(key, value)

        override fun delete() = removeValue(key)
    }

    inner class IntPreference(private val key: String,
                                   private val defaultValue: Int) : ValueDelegate<Int> {
        override fun get(): Int = getInt(key, defaultValue)

        override fun set(value: Int) = storeValue(key, value)

        override fun delete() = removeValue(key)
    }

    inner class LongPreference(private val key: String,
                                    private val defaultValue: Long) : ValueDelegate<Long> {
        override fun get(): Long = getLong(key, defaultValue)

        override fun set(value: Long) = storeValue(key, value)

        override fun delete() = removeValue(key)
    }

    inner class BooleanPreference(private val key: String,
                                       private val defaultValue: Boolean) : ValueDelegate<Boolean> {
        override fun get(): Boolean = getBoolean(key, defaultValue)

        override fun set(value: Boolean) = storeValue(key, value)

        override fun delete() = removeValue(key)
    }

    inner class ObjectPreference<T>(private val key: String,
                                         private val defaultValue: T,
                                         private val jsonAdapter: JsonAdapter<T>?,
                                         private val objectClass: Class<T>?) : ValueDelegate<T> {
        /**
         * Reads through getString, so a deleted key gives defaultValue. Having no stored JSON, no usable adapter, a null
         * result or any exception all yield defaultValue, and the exception is logged.
         */
        override fun get(): T {
            return try {
                val storedJson = getString(key, "").ifEmpty { return defaultValue }
                val adapter = jsonAdapter
                        ?: objectClass?.let { moshi.adapter(it).nullSafe() }
                        ?: return defaultValue
                adapter.fromJson(storedJson) ?: defaultValue
            } catch (ex: Exception) {
                DefaultLogger.errorThrowableOnly("Utils", ex)
                defaultValue
            }
        }

        /**
         * Uses the explicit adapter if present, else one built from objectClass. With neither, set
         * stores nothing, and a serialization exception is logged and dropped.
         */
        override fun set(value: T) {
            try {
                val targetJsonAdapter = jsonAdapter ?: objectClass?.let { moshi.adapter(it) } ?: return
                val json = targetJsonAdapter.toJson(value)
                putString(key, json)
            } catch (ex: Exception) {
                DefaultLogger.errorThrowableOnly("Utils", ex)
            }
        }

        override fun delete() = removeValue(key)
    }

    /**
     * List persisted as a JSON array under preferenceKey. Mutating methods change the backing
     * list, then call reset so the next flush saves a snapshot.
     */
    inner class StoredList<T>(val preferenceKey: String,
                              val valueType: Class<T>) : ResettableList<T>, EditorWriter {
        /**
         * Set by reset and cleared by write during the flush.
         */
        private var dirty = false

        private val listAdapter: JsonAdapter<List<T>>
                by lazy {
                    val type = Types.newParameterizedType(List::class.java, valueType)
                    moshi.adapter<List<T>>(type)
                }

        /**
         * Loaded on first access. A missing key, a null parse result or a parse failure (logged)
         * each start an empty list.
         */
        private val list: MutableList<T> by lazy {
            val storedValue = preferences.getString(preferenceKey, null)
            if (storedValue != null) {
                try {
                    listAdapter.fromJson(storedValue)?.toMutableList() ?: mutableListOf()
                } catch (ex: Exception) {
                    DefaultLogger.errorThrowableOnly("Utils", ex)
                    mutableListOf()
                }
            } else {
                mutableListOf()
            }
        }

        /**
         * toList copies the contents, so serialization works on a snapshot.
         */
        override fun write(editor: SharedPreferences.Editor) {
            if (dirty) {
                dirty = false
                editor.putString(preferenceKey, listAdapter.toJson(list.toList()))
            }
        }

        /**
         * Leaves the contents unchanged and only marks the list for saving. Calling it after
         * changing an element in place gets that change persisted.
         */
        override fun reset() {
            dirty = true
            saveRelay.accept(true)
        }

        /**
         * The list mutates first, so the flush that reset schedules sees the new element.
         */
        override fun add(element: T): Boolean {
            val result = list.add(element)
            reset()
            return result
        }

        override fun add(index: Int, element: T) {
            list.add(index, element)
            reset()
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean {
            val result = list.addAll(index, elements)
            reset()
            return result
        }

        override fun addAll(elements: Collection<T>): Boolean {
            val result = list.addAll(elements)
            reset()
            return result
        }

        override fun clear() {
            list.clear()
            reset()
        }

        override fun contains(element: T): Boolean = list.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean = list.containsAll(elements)

        override val size: Int
            get() = list.size

        override fun get(index: Int): T = list[index]

        override fun indexOf(element: T): Int = list.indexOf(element)

        override fun isEmpty(): Boolean = list.isEmpty()

        override fun iterator(): MutableIterator<T> = list.iterator()

        override fun lastIndexOf(element: T): Int = list.lastIndexOf(element)

        override fun listIterator(): MutableListIterator<T> = list.listIterator()

        override fun listIterator(index: Int): MutableListIterator<T> = list.listIterator(index)

        /**
         * The list is marked dirty even when nothing was removed; the next flush then just
         * rewrites the same JSON.
         */
        override fun remove(element: T): Boolean {
            val result = list.remove(element)
            reset()
            return result
        }

        override fun removeAt(index: Int): T {
            val result = list.removeAt(index)
            reset()
            return result
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            val result = list.removeAll(elements)
            reset()
            return result
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            val result = list.retainAll(elements)
            reset()
            return result
        }

        override fun set(index: Int, element: T): T {
            val result = list.set(index, element)
            reset()
            return result
        }

        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> =
                list.subList(fromIndex, toIndex)

        override fun toString(): String = list.toString()
    }

    /**
     * Set persisted as a JSON array, in the same on-disk form as StoredList. Duplicates in stored
     * JSON collapse on load: ["a","a","b"] becomes {a, b}.
     */
    inner class StoredSet<T>(val preferenceKey: String,
                             val valueType: Class<T>) : ObservableSet<T>, EditorWriter {
        private var dirty = false

        private val listAdapter: JsonAdapter<List<T>>
                by lazy {
                    val type = Types.newParameterizedType(List::class.java, valueType)
                    moshi.adapter<List<T>>(type)
                }

        /**
         * Loaded on first access. A missing key, a null parse result or a logged parse failure
         * each start an empty set.
         */
        private val set: MutableSet<T> by lazy {
            val storedValue = preferences.getString(preferenceKey, null)
            if (storedValue != null) {
                try {
                    listAdapter.fromJson(storedValue)?.toMutableSet() ?: mutableSetOf()
                } catch (ex: Exception) {
                    DefaultLogger.errorThrowableOnly("Utils", ex)
                    mutableSetOf()
                }
            } else {
                mutableSetOf()
            }
        }

        override fun write(editor: SharedPreferences.Editor) {
            if (dirty) {
                dirty = false
                editor.putString(preferenceKey, listAdapter.toJson(set.toList()))
            }
        }

        /**
         * Sets the flag the flush's write checks and schedules that flush.
         */
        fun markDirty() {
            dirty = true
            saveRelay.accept(true)
        }

        /**
         * Marks dirty even when the element was already present and add returns false.
         */
        override fun add(element: T): Boolean {
            val result = set.add(element)
            markDirty()
            return result
        }

        override fun addAll(elements: Collection<T>): Boolean {
            val result = set.addAll(elements)
            markDirty()
            return result
        }

        override fun clear() {
            set.clear()
            markDirty()
        }

        override fun contains(element: T): Boolean = set.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean = set.containsAll(elements)

        override val size: Int
            get() = set.size

        override fun isEmpty(): Boolean = set.isEmpty()

        override fun iterator(): MutableIterator<T> = set.iterator()

        override fun remove(element: T): Boolean {
            val result = set.remove(element)
            markDirty()
            return result
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            val result = set.removeAll(elements)
            markDirty()
            return result
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            val result = set.retainAll(elements)
            markDirty()
            return result
        }

        override fun toString(): String = set.toString()
    }

    /**
     * String-keyed map stored as a JSON object under preferenceKey. Per-key deadlines in
     * TimeSource milliseconds are kept in a parallel map under preferenceKey + "_expire". An
     * expired entry stays readable until a write purges it.
     */
    inner class StoredMap<T>(val preferenceKey: String, private val valueType: Class<T>,
                    private val expirationTime: Duration?) : ExpiringMap<T>, EditorWriter {
        private var dirty = false

        private val mapAdapter: JsonAdapter<Map<String, T>>
                by lazy {
                    val type = Types.newParameterizedType(Map::class.java, String::class.java, valueType)
                    moshi.adapter<Map<String, T>>(type)
                }

        /**
         * Loaded lazily like storedMap. A missing key, a null parse result or a logged parse
         * failure each start empty.
         */
        private val expirationMap: MutableMap<String, Long> by lazy {
            preferences.getString("${preferenceKey}_expire", null)?.let {
                try {
                    timeMapAdapter.fromJson(it)?.toMutableMap() ?: mutableMapOf()
                } catch (ex: Exception) {
                    DefaultLogger.errorThrowableOnly("Utils", ex)
                    mutableMapOf()
                }
            } ?: mutableMapOf()
        }
        private val storedMap: MutableMap<String, T> by lazy {
            val storedValue = preferences.getString(preferenceKey, null)
            if (storedValue != null) {
                try {
                    mapAdapter.fromJson(storedValue)?.toMutableMap() ?: mutableMapOf()
                } catch (ex: Exception) {
                    DefaultLogger.errorThrowableOnly("Utils", ex)
                    mutableMapOf()
                }
            } else {
                mutableMapOf()
            }
        }

        /**
         * Expired entries are dropped from memory and from what is saved. Example: put at t=1000
         * with a 60 s expiry gives a deadline of 61000, and any flush at 61000 or later removes
         * the entry.
         */
        override fun write(editor: SharedPreferences.Editor) {
            if (dirty) {
                dirty = false
                val time = TimeSource.currentMillis()
                // filter builds a separate map first, so removing from expirationMap inside
                // forEach never changes the collection being iterated.
                expirationMap.filter { time >= it.value }
                        .keys.forEach {
                    expirationMap.remove(it)
                    storedMap.remove(it)
                }
                // Both keys are written in the same editor, so the stored map and its deadlines
                // are applied together.
                editor.putString(preferenceKey, mapAdapter.toJson(storedMap))
                editor.putString("${preferenceKey}_expire", timeMapAdapter.toJson(expirationMap))
            }
        }

        fun markDirty() {
            dirty = true
            saveRelay.accept(true)
        }

        override fun clear() {
            storedMap.clear()
            expirationMap.clear()
            markDirty()
        }

        /**
         * Looks only at storedMap; an entry past its deadline still counts until a write purges
         * it.
         */
        override fun containsKey(key: String): Boolean {
            return hasKey(key)
        }

        override fun containsValue(value: T): Boolean {
            return storedMap.containsValue(value)
        }

        fun hasKey(key: String): Boolean {
            return storedMap.containsKey(key)
        }

        override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
            get() = storedMap.entries

        fun getByKey(key: String): T? {
            return storedMap[key]
        }

        override fun get(key: String): T? {
            return getByKey(key)
        }

        override val keys: MutableSet<String>
            get() {
                return storedMap.keys
            }

        override val size: Int
            get() {
                return storedMap.size
            }

        override fun isEmpty(): Boolean {
            return storedMap.isEmpty()
        }

        /**
         * Only detects expiry. It returns true if any deadline has passed and sets dirty so the
         * next write purges, but it does not signal saveRelay; the create* callers do that.
         */
        fun removeExpired(): Boolean {
            // With no default expirationTime it returns false at once, even if putWithExpiry
            // recorded deadlines.
            expirationTime ?: return false
            var report = false
            val time = TimeSource.currentMillis()

            if (!expirationMap.isEmpty()) {
                for (exp in expirationMap.entries) {
                    if (time >= exp.value) {
                        report = true
                        break
                    }
                }
            }

            // Never clears a dirty flag that was already set.
            dirty = report || dirty
            return report
        }

        override val values: MutableCollection<T>
            get() = storedMap.values

        /**
         * All keys share one deadline, computed once from the same time. Without a default
         * expirationTime, existing deadlines for these keys stay unchanged.
         */
        override fun putAll(from: Map<out String, T>) {
            storedMap.putAll(from)
            val time = TimeSource.currentMillis()
            expirationTime?.let { expTime ->
                from.keys.forEach {
                    expirationMap[it] = time + expTime.toMillis()
                }
            }
            markDirty()
        }

        /**
         * With no default expirationTime, a deadline set earlier by putWithExpiry for this key
         * stays in force.
         */
        override fun put(key: String, value: T): T? {
            val result = storedMap.put(key, value)
            expirationTime?.let { expTime ->
                val time = TimeSource.currentMillis()
                expirationMap[key] = time + expTime.toMillis()
            }
            markDirty()
            return result
        }

        fun removeByKey(key: String): T? {
            val result = storedMap.remove(key)
            expirationMap.remove(key)
            markDirty()
            return result
        }

        override fun remove(key: String): T? = removeByKey(key)

        /**
         * The parameter shadows the field. A null argument leaves any existing deadline unchanged
         * instead of applying the map default. Example: a 5-minute duration at t=0 gives a
         * deadline of 300000.
         */
        override fun putWithExpiry(key: String, value: T, expirationTime: Duration?): T? {
            val result = storedMap.put(key, value)
            expirationTime?.let { expTime ->
                val time = TimeSource.currentMillis()
                expirationMap[key] = time + expTime.toMillis()
            }
            markDirty()
            return result
        }

        override fun toString(): String = entries.toString()
    }

    /**
     * Drops any pending value and records the removal, so getX return the default before the flush
     * even though preferences still hold the old value.
     */
    fun removeValue(key: String) {
        synchronized(storedValues) {
            storedValues.remove(key)
            removedKeys.add(key)
        }
        saveRelay.accept(true)
    }

    /**
     * Writes to both happen under the storedValues lock. A key is in at most one of them at a
     * time.
     */
    val storedValues = mutableMapOf<String, Any>()
    val removedKeys = mutableSetOf<String>()

    /**
     * Storing un-removes the key, so a removal and then a put leaves only the put for the flush.
     */
    private fun storeValue(key: String, value: Any) {
        synchronized(storedValues) {
            storedValues[key] = value
            removedKeys.remove(key)
        }
        saveRelay.accept(true)
    }

    /**
     * Each call returns a new delegate; unlike the stored collections, nothing is cached by key.
     */
    fun stringPreference(key: String, defaultValue: String): ValueDelegate<String> = StringPreference(key, defaultValue)

    fun intPreference(key: String, defaultValue: Int): ValueDelegate<Int> = IntPreference(key, defaultValue)

    fun longPreference(key: String, defaultValue: Long): ValueDelegate<Long> = LongPreference(key, defaultValue)

    fun booleanPreference(key: String, defaultValue: Boolean): ValueDelegate<Boolean> =
            BooleanPreference(key, defaultValue)

    /**
     * Serializes with the given adapter; classPreference instead builds one from the class on each
     * get and set.
     */
    fun <T> jsonPreference(key: String, defaultValue: T,
                           jsonAdapter: JsonAdapter<T>): ValueDelegate<T> = ObjectPreference(key, defaultValue,
            jsonAdapter, null)

    fun <T> classPreference(
            key: String, defaultValue: T, objectClass: Class<T>): ValueDelegate<T> {
        return ObjectPreference(key, defaultValue, null, objectClass)
    }

    /**
     * Returns the cached instance when the key is registered. A key registered as a set or map
     * fails the cast; a different valueType is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createStoredList(preferenceKey: String, valueType: Class<T>,
                             jsonAdapter: Any? = null): ResettableList<T> {
        if (pendingWrites.containsKey(preferenceKey)) {
            return pendingWrites[preferenceKey] as ResettableList<T>
        }
        // The adapter is added to moshi only on first creation for the key, before the list can
        // first use its lazy adapter.
        jsonAdapter?.let { adapter ->
            moshi.configure {
                it.add(adapter)
            }
        }
        val storedList = StoredList(preferenceKey, valueType)
        pendingWrites[preferenceKey] = storedList
        return storedList
    }

    /**
     * Registers jsonAdapter for valueType, then schedules an expiry check on the CPU thread. That
     * check loads the maps from preferences there and signals a flush if anything expired.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createStoredMap(
            preferenceKey: String, valueType: Class<T>,
            jsonAdapter: JsonAdapter<T>,
            expirationTime: Duration? = null
    ): ExpiringMap<T> {
        if (pendingWrites.containsKey(preferenceKey)) {
            return pendingWrites[preferenceKey] as ExpiringMap<T>
        }
        moshi.configure {
            it.add(valueType, jsonAdapter)
        }
        val storedMap = StoredMap(preferenceKey, valueType, expirationTime)
        pendingWrites[preferenceKey] = storedMap
        TaskRunner.runOnCpuThread {
            if (storedMap.removeExpired()) {
                saveRelay.accept(true)
            }
        }
        return storedMap
    }

    /**
     * Unlike createStoredMap, this runs the expiry check on every call, cache hits included, and
     * casts to StoredMap, so a cached list or set fails here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createStoredMapCached(preferenceKey: String, valueType: Class<T>,
                                  jsonAdapter: Any?,
                                  expirationTime: Duration?): ExpiringMap<T> {
        val storedMap = if (pendingWrites.containsKey(preferenceKey)) {
            pendingWrites[preferenceKey] as StoredMap<T>
        } else {
            jsonAdapter?.let { adapter -> moshi.configure { it.add(adapter) } }
            val storedMap = StoredMap(preferenceKey, valueType, expirationTime)
            pendingWrites[preferenceKey] = storedMap
            storedMap
        }
        TaskRunner.runOnCpuThread {
            if (storedMap.removeExpired()) {
                saveRelay.accept(true)
            }
        }
        return storedMap
    }

    /**
     * Adds no adapter, so valueType must be serializable by moshi as already configured.
     */
    fun <T> createStoredMapWithExpiry(
            preferenceKey: String,
            valueType: Class<T>,
            expirationTime: Duration? = null
    ): ExpiringMap<T> {
        return createStoredMapCached(preferenceKey, valueType, null, expirationTime)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> createStoredSet(preferenceKey: String, valueType: Class<T>,
                            jsonAdapter: Any? = null): ObservableSet<T> {
        if (pendingWrites.containsKey(preferenceKey)) {
            return pendingWrites[preferenceKey] as ObservableSet<T>
        }
        jsonAdapter?.let { adapter ->
            moshi.configure {
                it.add(adapter)
            }
        }
        val storedSet = StoredSet(preferenceKey, valueType)
        pendingWrites[preferenceKey] = storedSet
        return storedSet
    }

    /**
     * A removed key gives the default; then a pending value of matching type; then preferences.
     * Example: after storeValue("k", 5), getBoolean("k", false) finds no Boolean and reads
     * preferences.
     */
    fun getBoolean(key: String, defaultValue: Boolean) =
            if (!removedKeys.contains(key))
                storedValues[key] as? Boolean ?: preferences.getBoolean(key, defaultValue)
            else defaultValue

    fun getInt(key: String, defaultValue: Int) =
            if (!removedKeys.contains(key))
                storedValues[key] as? Int ?: preferences.getInt(key, defaultValue)
            else defaultValue

    fun getLong(key: String, defaultValue: Long) =
            if (!removedKeys.contains(key))
                storedValues[key] as? Long ?: preferences.getLong(key, defaultValue)
            else defaultValue

    /**
     * preferences.getString can return null, so the second elvis keeps the result non-null.
     */
    fun getString(key: String, defaultValue: String) =
            if (!removedKeys.contains(key))
                storedValues[key] as? String ?: preferences.getString(key, defaultValue)
                        ?: defaultValue
            else defaultValue

    /**
     * Implemented by the stored collections. The flush calls write before apply, and each
     * implementation emits only when dirty and then clears the flag.
     */
    interface EditorWriter {
        fun write(editor: SharedPreferences.Editor)
    }
}
