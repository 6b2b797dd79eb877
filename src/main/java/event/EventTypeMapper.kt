/*
 * Returns one stamp provider per StampType constant, in the enum's declaration order, as a new
 * list on each call.
 */
package event

import ir.dorravo.store.stamp.ApplicationStateStamp
import ir.dorravo.store.stamp.PlatformStamp
import ir.dorravo.store.stamp.StampType
import stamp.AcquisitionInfoStamp
import stamp.AppInfoStamp
import stamp.ConfigStamp
import stamp.ConnectionInfoStamp
import stamp.LocationInfoStamp
import stamp.ReferrerInfoStamp
import stamp.ReferrersListStamp
import stamp.StampProvider
import stamp.SystemAttributesStamp
import stamp.UserGlobalAttributesStamp
import stamp.UserInfoStamp

class EventTypeMapper {

    /**
     * StampType has exactly the twelve constants matched below, so the list always has twelve
     * entries.
     */
    fun getEventTypes(): List<StampProvider> {
        // The when is used as a value, so it must cover every StampType; adding a constant without
        // a branch here fails to compile.
        return StampType.values().map { type ->
            when (type) {
                StampType.ACQUISITION -> AcquisitionInfoStamp
                StampType.APP -> AppInfoStamp
                StampType.REFERRER -> ReferrerInfoStamp
                StampType.LOCATION -> LocationInfoStamp
                StampType.CONNECTION -> ConnectionInfoStamp
                StampType.APPLICATION_STATE -> ApplicationStateStamp
                StampType.PLATFORM -> PlatformStamp
                StampType.USER -> UserInfoStamp
                StampType.SYSTEM_ATTRIBUTES -> SystemAttributesStamp
                StampType.USER_GLOBAL_ATTRIBUTES -> UserGlobalAttributesStamp
                StampType.REFERRERS_LIST -> ReferrersListStamp
                StampType.CONFIG -> ConfigStamp
            }
        }
    }
}
