package com.cytelix.subscription.sharing

/**
 * Gets the result of a sharing (or purchase) operation.
 */
interface PurchasedItemsListener<T> {
    fun onSuccess(data: T)
    fun onError(error: Throwable)
}
