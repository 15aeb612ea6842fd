package com.cytelix.achievements.ext

import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

/**
 * These emit only while the subscriber is still there, so late results of a disposed stream are
 * dropped instead of going to the global error handler.
 */
fun <T : Any> SingleEmitter<T>.emitSuccessOnActive(value: T) {
    if (!isDisposed) onSuccess(value)
}

fun SingleEmitter<*>.emitErrorOnActive(t: Throwable) {
    if (!isDisposed) onError(t)
}

fun <T : Any> ObservableEmitter<T>.emitNextOnActive(value: T) {
    if (!isDisposed) onNext(value)
}
