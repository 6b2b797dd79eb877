package ir.dorravo

import android.content.Context
import app.device.DeviceInfo
import app.referrer.ReferrerRepository
import attribution.MetrixApiClient
import ir.dorravo.internal.MetrixStorage
import manifest.utils.ApplicationInfoHelper
import session.SessionIdProvider

/**
 * The SDK's state at start, shared by the parts that report it.
 */
class Core internal constructor(
    val sessionIdProvider: SessionIdProvider,
    internal val apiClient: MetrixApiClient,
    val referrerLifecycle: DeviceInfo,
    val referrerRepository: ReferrerRepository,
    val context: Context,
    val applicationInfoHelper: ApplicationInfoHelper,
    val storage: MetrixStorage
)
