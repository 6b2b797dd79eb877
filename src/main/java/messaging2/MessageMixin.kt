package messaging2

import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Single as t_2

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
    abstract fun getMixinData(): t_2<Map<String, Any?>>
}
