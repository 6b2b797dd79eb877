package ir.dorravo

import app.injection.UserConfiguration
import app.injection.UserConfigurationHolder

/**
 * Sets the store name that the system attributes stamp writes.
 */
class SendStoreNameTask(private val store: String) : () -> Unit {
    override fun invoke() {
        val configuration = UserConfigurationHolder.userConfiguration
            ?: UserConfiguration().also { UserConfigurationHolder.userConfiguration = it }
        configuration.storeName = store
    }
}
