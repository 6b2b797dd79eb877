package brimevio.sentry

import android.content.Context
import app.util.ManifestReader

/**
 * Reads the Sentry metadata from the application's manifest
 */
class SentryConfig(context: Context) : ManifestReader(context) {

    /**
     * Both values are read once, when this object is constructed.
     */
    val sentryEnabled = readBoolean("brimevio_sentry_enabled")

    val sentryDsn = readString("brimevio_sentry_dsn")

}
