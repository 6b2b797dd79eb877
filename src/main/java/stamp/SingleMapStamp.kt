/*
 * Writes one stamp as a single JSON value by serialising the map from collectData, which is called
 * anew on each write.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.injection.writeMap

abstract class SingleMapStamp : MapDataStamp() {

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val data = collectData()
        writeMap(moshi, writer, data)
    }
}
