/*
 * Thin wrapper that forwards onNext to the observable's own subscribe.
 */
package ir.dorravo.internal.utils.common.rx

import reactive.ActivityObservable

fun <T> subscribe(observable: ActivityObservable<T>, onNext: (T) -> Unit) = observable.subscribe(onNext)
