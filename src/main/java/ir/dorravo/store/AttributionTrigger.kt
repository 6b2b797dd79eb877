/*
 * Two attribution triggers, serialized by Moshi under the names given in their Json annotations.
 */
package ir.dorravo.store

import com.squareup.moshi.Json

enum class AttributionTrigger {
    @Json(name = "fcmToken")
    FCM_TOKEN,

    @Json(name = "deepLinkReAttribution")
    DEEPLINK_RE_ATTRIBUTION
}
