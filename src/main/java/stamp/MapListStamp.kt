/*
 * Base for stamps whose content is a list of maps, written as one JSON array with one object per
 * map.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.injection.writeMap

abstract class MapListStamp : StampProvider() {

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val data = collectData()
        writer.beginArray()
        // An empty list still produces an empty array.
        data.forEach {
            writeMap(moshi, writer, it)
        }
        writer.endArray()
    }

    abstract fun collectData(): List<Map<String, Any?>>
}
