/*
 * Adapts the callback-based SubscriptionRepository to RxJava by wrapping each call in
 * Single.create, whose emitter is fed from the listener's onSuccess and onError. Nothing reaches
 * the repository until a Single is subscribed, and each subscription starts a new repository call.
 * Threading is left to the subscriber, which picks schedulers as SubscriptionWrapper does.
 */
package com.cytelix.subscription.sharing.data

import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener
import com.cytelix.subscription.sharing.domain.SharedPurchaseData
import com.cytelix.subscription.sharing.domain.repository.SubscriptionRepository
import io.reactivex.Single

class SubscriptionRepositoryRxWrapper(private val repo: SubscriptionRepository) {

    /**
     * The listener handed to the repository is never null here, unlike the nullable one the
     * repository accepts, so its result always reaches the emitter; a success arriving after the
     * subscriber disposed is dropped.
     */
    fun saveSubscriptionPurchaseDataRx(userUid: String, purchaseData: PurchaseData): Single<PurchaseData> = Single.create { emitter ->
        repo.saveSubscriptionPurchaseData(userUid, purchaseData, object : PurchasedItemsListener<PurchaseData> {
            override fun onSuccess(data: PurchaseData) {
                emitter.onSuccess(data)
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    /**
     * An empty list is emitted as a normal success, not as an error.
     */
    fun fetchSubscriptionPurchaseDataListRx(userUid: String): Single<List<SharedPurchaseData>> = Single.create { emitter ->
        repo.fetchSubscriptionPurchaseDataList(userUid, object : PurchasedItemsListener<List<SharedPurchaseData>> {
            override fun onSuccess(data: List<SharedPurchaseData>) {
                emitter.onSuccess(data)
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    fun deleteSubscriptionPurchaseDataRx(userUid: String, purchaseData: PurchaseData): Single<PurchaseData> = Single.create { emitter ->
        repo.deleteSubscriptionPurchaseData(userUid, purchaseData, object : PurchasedItemsListener<PurchaseData> {
            override fun onSuccess(data: PurchaseData) {
                emitter.onSuccess(data)
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    /**
     * Parameter order differs from the repository's: isRemoved comes before purchaseData here and
     * is passed after it.
     */
    fun markAsRemoved(userUid: String, isRemoved: Boolean, purchaseData: PurchaseData): Single<PurchaseData> = Single.create { emitter ->
        repo.markRemovedState(userUid, purchaseData, isRemoved, object : PurchasedItemsListener<PurchaseData> {
            override fun onSuccess(data: PurchaseData) {
                emitter.onSuccess(data)
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }
}
