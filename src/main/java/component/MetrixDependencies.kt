/*
 * Supplies the dependencies that ReferrerComponent asks for. The repository, store and device info
 * are cached in shared holders, so the first call builds each one and later calls return that same
 * instance. The referrer store is built on the internal component's storage, the same storage that
 * storage() returns.
 */
package component

import android.content.Context
import app.device.DeviceInfo
import app.di.ComponentHolder
import holder.DeviceInfoHolder
import app.referrer.ReferrerCapturers
import app.referrer.ReferrerCapturersProvider
import app.referrer.ReferrerRepository
import app.referrer.ReferrerRepositoryHolder
import app.referrer.ReferrerStore
import app.referrer.ReferrerStoreHolder
import app.referrer.component.ReferrerComponent
import ir.dorravo.internal.MetrixStorage

class MetrixDependencies : ReferrerComponent {

    companion object {
    }

    override fun referrerRepository(): ReferrerRepository {
        // A repository is built only if the holder is empty. It reuses the store when its holder
        // is initialized; otherwise it creates a store, records it, then records the repository.
        return ReferrerRepositoryHolder.repository ?: ReferrerRepository(
            if (ReferrerStoreHolder.isInitialized) ReferrerStoreHolder.instance
            else ReferrerStore(ComponentHolder.metrixInternalComponent.storage()).apply {
                ReferrerStoreHolder.instance = this
            }
        ).apply {
            ReferrerRepositoryHolder.repository = this
        }
    }

    /**
     * This and storage() delegate to ComponentHolder, which must be assigned first or access throws.
     */
    override fun context(): Context {
        return ComponentHolder.metrixInternalComponent.context()
    }

    override fun referrerCapturers(): ReferrerCapturers {
        return ReferrerCapturersProvider.getCapturers()
    }

    override fun deviceInfo(): DeviceInfo {
        // The first call creates the DeviceInfo and every later call returns that cached one.
        if (!DeviceInfoHolder.isInitialized) {
            DeviceInfoHolder.instance = DeviceInfo()
        }
        return DeviceInfoHolder.instance
    }

    override fun storage(): MetrixStorage {
        return ComponentHolder.metrixInternalComponent.storage()
    }

}
