/*
 * Kotlin extension helpers for RxJava that subscribe with error logging through DefaultLogger and
 * group Observable items into lists by a per-item weight. The subscribe helpers send terminal
 * errors to small private functions that build a tagged error item and dispatch it. safeOnNext
 * wraps handler calls so that an exception is reported instead of reaching the stream. bufferUntil
 * and bufferWithValue keep a list and a running sum from criteria, and emit the list once the sum
 * reaches maxValue.
 */
package co.brimevio.plus.utils.rx

import android.annotation.SuppressLint
import kotlin.jvm.internal.Ref
import logging.DefaultLogger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Callable

/**
 * Subscribes [onNext] handler to the observable with error handling to prevent termination of relay in case of exception
 */
@SuppressLint("CheckResult")
fun <T> Observable<T>.subscribeSafely(
        vararg errorLogTags: String,
        onHandlerError: ((Throwable) -> Unit)? = null,
        onNext: ((T) -> Unit)? = null) {
    // doOnError logs an upstream error, then onErrorResumeNext turns it into a normal completion,
    // so logRelayError is not called for upstream errors.
    this.doOnError { e -> logUpstreamError(errorLogTags, e) }
            .onErrorResumeNext(Observable.empty())
            .subscribe({ safeOnNext(onNext, onHandlerError, errorLogTags, it) },
                    { logRelayError(errorLogTags, it) })
}

private fun logUpstreamError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}

private fun <T> safeOnNext(
        onNext: ((T) -> Unit)?,
        onHandlerError: ((Throwable) -> Unit)?,
        errorLogTags: Array<out String>,
        it: T) {
    // A null onNext drops the item silently; only Exception is caught, so an Error thrown by the
    // handler still propagates.
    if (onNext != null) try {
        onNext(it)
    } catch (e: Exception) {
        if (onHandlerError != null) {
            onHandlerError(e)
        } else {
            DefaultLogger.createErrorItem()
                    .addTags(*errorLogTags)
                    .setThrowable(e)
                    .dispatch()
        }
    }
}

/**
 * Reached from the subscribers' error callbacks, where the error ends the subscription.
 */
private fun logRelayError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .setMessage("Unhandled exception occurred in relay causing it to terminate")
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}

/** Subscribes [onNext] so that a handler failure is logged and later items still arrive. */
@SuppressLint("CheckResult")
fun <T> Flowable<T>.subscribeWithLogging(vararg errorLogTags: String, onNext: (T) -> Unit) {
    // Passes no onHandlerError, so a handler exception is always logged with the given tags.
    this.subscribe({ safeOnNext(onNext, null, errorLogTags, it) }, { logRelayError(errorLogTags, it) })
}

fun <T> safeFromCallable(callable: () -> T): Single<T> {
    // Going through onAssembly applies any registered RxJava assembly hooks; an exception thrown
    // by callable reaches subscribers as onError.
    return RxJavaPlugins.onAssembly(SingleFromCallable(Callable {
        callable()
    }))
}

private fun <T> emitFullBuffer(currentCount: Ref.IntRef, maxValue: Int, emitter: ObservableEmitter<List<T>>, currentList: Ref.ObjectRef<MutableList<T>>) {
    // The list is handed on as it is and then replaced with a new one, so later items never change
    // a list that was already emitted.
    if (currentCount.element >= maxValue) {
        emitter.onNext(currentList.element)
        currentCount.element = 0
        currentList.element = mutableListOf()
    }
}

fun <T> Observable<T>.bufferUntil(maxValue: Int, criteria: (value: T) -> Int): Observable<List<T>> {
    return Observable.create<List<T>> { emitter ->
        val currentList: Ref.ObjectRef<MutableList<T>> = Ref.ObjectRef()
        currentList.element = mutableListOf()
        val currentCount: Ref.IntRef = Ref.IntRef()
        // setDisposable ties the upstream subscription to the downstream one, so disposing the
        // result also stops the source.
        emitter.setDisposable(this.subscribe({ it: T ->
            val value = criteria(it)
            // With maxValue 10 and weights 4, 5 and 3, the count is 9 when 3 arrives; 12 >= 10, so
            // [4, 5] is emitted and 3 starts a new list. The currentCount check stops an empty
            // list from being emitted.
            if (currentCount.element + value >= maxValue && currentCount.element != 0) {
                emitter.onNext(currentList.element)
                currentCount.element = 0
                currentList.element = mutableListOf()
            }
            // items whose own value reaches maxValue are not buffered
            if (value < maxValue) {
                currentCount.element += value
                currentList.element.add(it)
            }
        }, { e: Throwable -> emitter.onError(e) }, {
                    // A copy of the leftover items is emitted only if there are any.
                    if (currentList.element.isNotEmpty())
                        emitter.onNext(currentList.element.toList())
                    emitter.onComplete()
        }))
    }
}


fun <T> Observable<T>.bufferWithValue(maxValue: Int, criteria: (value: T) -> Int): Observable<List<T>> {
    // The list and count are created outside create, so every subscription to the returned
    // Observable shares them.
    val currentList: Ref.ObjectRef<MutableList<T>> = Ref.ObjectRef()
    currentList.element = mutableListOf()
    val currentCount: Ref.IntRef = Ref.IntRef()
    return Observable.create<List<T>> { emitter ->
        this.subscribe({ it: T ->
            currentCount.element += criteria(it)
            currentList.element.add(it)
            emitFullBuffer(currentCount, maxValue, emitter, currentList)
        }, { e: Throwable -> emitter.onError(e) }, {
                    // The remaining list is emitted on completion even when it is empty.
                    emitter.onNext(currentList.element)
                    emitter.onComplete()
        })
    }
}

@SuppressLint("CheckResult")
fun Completable.subscribeOnComplete(vararg errorLogTags: String, onComplete: (() -> Unit)? = null) {
    // A missing onComplete becomes a no-op, so only the error path does any work.
    this.subscribe(
            onComplete ?: {},
            { logCompleteError(errorLogTags, it) })
}

private fun logCompleteError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}

@SuppressLint("CheckResult")
fun <T> Maybe<T>.subscribeOnMaybeSuccess(vararg errorLogTags: String, onSuccess: ((t: T) -> Unit)? = null) {
    this.subscribe(
            onSuccess ?: {},
            { logMaybeError(errorLogTags, it) })
}

private fun logMaybeError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}

@SuppressLint("CheckResult")
fun <T> Observable<T>.subscribeOnNext(vararg errorLogTags: String, onNext: ((t: T) -> Unit)? = null) {
    // Unlike subscribeSafely, no upstream error is turned into completion here; it goes to
    // logNextError.
    this.subscribe({ onNext?.invoke(it) },
            { logNextError(errorLogTags, it) })
}

private fun logNextError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}

@SuppressLint("CheckResult")
fun <T> Single<T>.subscribeOnSuccess(vararg errorLogTags: String, onSuccess: ((t: T) -> Unit)? = null) {
    this.subscribe({ onSuccess?.invoke(it) },
            { logSuccessError(errorLogTags, it) })
}

private fun logSuccessError(errorLogTags: Array<out String>, e: Throwable) {
    DefaultLogger.createErrorItem()
            .addTags(*errorLogTags)
            .setThrowable(e)
            .dispatch()
}
