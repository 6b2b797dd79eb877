/*
 * Settings filled from the manifest. ifEnabled runs a block only while device id collection is on,
 * and otherwise yields null.
 */
package app.injection

class UserConfiguration {
    var storeName: String = ""
    var trackerToken: String = ""
    var deviceIdCollectionEnabled: Boolean = true
    var extraParams: Map<String, String> = mutableMapOf()

    fun<T>ifEnabled(f:() -> T?) = if(deviceIdCollectionEnabled) f() else null
}
