/*
 * Groups the three store capturers so callers receive them together from
 * ReferrerCapturersProvider.
 */
package app.referrer

import ir.dorravo.referrer.CafeBazaarReferrerCapturer
import ir.dorravo.referrer.GooglePlayReferrerCapturer

class ReferrerCapturers(
    val googlePlayReferrerCapturer: GooglePlayReferrerCapturer,
    val huaweiReferrerCapturer: HuaweiReferrerCapturer,
    val cafeBazaarReferrerCapturer: CafeBazaarReferrerCapturer
)
