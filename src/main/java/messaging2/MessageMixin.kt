package messaging2

import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Single

/**
 * Returned keys are merged over the message body, overriding same-named fields.
 */
abstract class MessageMixin {
    /**
     * Returns a map of data that must be added to the main message's data
     *
     * @throws ComponentNotAvailableException
     */
    @Throws(ComponentNotAvailableException::class)
    abstract fun getMixinData(): Single<Map<String, Any?>>
}
