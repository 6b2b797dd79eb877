package metadata

import messaging2.MessageMixin

import io.reactivex.Single as t_2

/**
 * Mixin that always returns the map it was constructed with.
 */
class DataProvider(val data: Map<String, Any?>): MessageMixin() {
    override fun getMixinData(): t_2<Map<String, Any?>> {
        return t_2.just(data)
    }
}
