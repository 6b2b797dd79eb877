/*
 * Shared MetrixStorage slot, created lazily by ServerConfigProvider when null.
 */
package app.internal.core

import ir.dorravo.internal.MetrixStorage

internal object StorageHolder {
    internal var instance: MetrixStorage? = null
}
