/*
 * Root of the stamp hierarchy: each provider declares its StampType and writes its own content
 * through a Moshi JsonWriter.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.store.stamp.StampType

abstract class StampProvider {

    abstract val type: StampType

    abstract fun writeJson(moshi: Moshi, writer: JsonWriter)

    companion object
}
