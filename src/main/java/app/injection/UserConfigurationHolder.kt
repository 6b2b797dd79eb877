/*
 * Shared slot for one UserConfiguration, exposed as a plain field to Java callers.
 */
package app.injection

object UserConfigurationHolder {
    @JvmField
    var userConfiguration: UserConfiguration? = null
}
