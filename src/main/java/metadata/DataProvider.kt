/*
 * Mixin that returns its fixed map unchanged through a Single on every request.
 */
package metadata

import messaging2.MessageMixin

import io.reactivex.Single

class DataProvider(val data: Map<String, Any?>): MessageMixin() {
    override fun getMixinData(): Single<Map<String, Any?>> {
        return Single.just(data)
    }
}
