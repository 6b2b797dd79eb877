/*
 * Base for stamps whose collectData yields one map; SingleMapStamp adds the JSON writing.
 */
package stamp

abstract class MapDataStamp : StampProvider() {

    abstract fun collectData(): Map<String, Any?>
}
