/*
 * Maps IntentAction to a JSON object whose keys differ from the property names: uri holds data,
 * category holds categories, and market_package_name holds marketPackageName. Reading tracks which
 * keys appeared. Absent keys keep the defaults of a no-argument IntentAction, while present keys
 * override them, even when their value is JSON null. Writing always emits all five keys.
 */
package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IntentActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<IntentAction>() {
    /**
     * Option order fixes the indices returned by selectName: 0 uri, 1 action, 2 category, 3
     * market_package_name, 4 resolvers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uri", "action", "category", "market_package_name",
            "resolvers")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "data")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): IntentAction? {
        reader.beginObject()
        var uri: String? = null
        var action: String? = null
        var categories: List<String>? = null
        var marketPackageName: String? = null
        var resolvers: List<String>? = null
        // These flags record presence, not value: a key given as null sets its flag to 1 while its
        // value stays null.
        var uri_set = 0
        var action_set = 0
        var categories_set = 0
        var marketPackageName_set = 0
        var resolvers_set = 0
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins; unmatched keys return -1 and
            // are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    uri_set = 1
                }
                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    action_set = 1
                }
                2 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    categories_set = 1
                }
                3 -> {
                    marketPackageName = nullableStringAdapter.fromJson(reader)
                    marketPackageName_set = 1
                }
                4 -> {
                    resolvers = nullableListOfStringAdapter.fromJson(reader)
                    resolvers_set = 1
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"action":null} keeps the default data, categories, marketPackageName and
        // resolvers but forces action to null, even if the default action is non-null.
        val default = IntentAction()
        return IntentAction(
            data = if (uri_set==0) default.data else uri,
            action = if (action_set==0) default.action else action,
            categories = if (categories_set==0) default.categories else categories,
            marketPackageName = if (marketPackageName_set==0) default.marketPackageName else marketPackageName,
            resolvers = if (resolvers_set==0) default.resolvers else resolvers)
    }

    override fun toJson(writer: JsonWriter, value: IntentAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options; a null member is dropped from the
        // output unless the writer serializes nulls.
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value.data)

        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)


        writer.name("category")
        nullableListOfStringAdapter.toJson(writer, value.categories)


        writer.name("market_package_name")
        nullableStringAdapter.toJson(writer, value.marketPackageName)


        writer.name("resolvers")
        nullableListOfStringAdapter.toJson(writer, value.resolvers)


        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("IntentAction").append(')')
        }
}
