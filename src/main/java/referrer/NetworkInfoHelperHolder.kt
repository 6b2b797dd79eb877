/*
 * Holds one process-wide network info helper, null until it is assigned.
 */
package referrer

import ir.dorravo.device.NetworkInfoHelper

object NetworkInfoHelperHolder {
    var instance: NetworkInfoHelper? = null
}
