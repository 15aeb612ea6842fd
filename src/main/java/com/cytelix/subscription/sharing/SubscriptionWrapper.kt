/*
 * Exposes the Sharing operations as one app-wide object that turns each callback-style repository
 * call into an Rx Single, starts it on the io scheduler and hands the outcome back to the caller's
 * listener on the Android main thread. Every operation follows the same path: the Rx wrapper
 * around the Firebase repository produces a Single, its subscription is added to one shared
 * CompositeDisposable, and success or error is logged with Timber and forwarded. Calling clear
 * disposes every pending subscription, so listeners of calls still in flight receive nothing
 * afterwards.
 */
package com.cytelix.subscription.sharing

import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.data.SubscriptionFirebaseRepository
import com.cytelix.subscription.sharing.data.SubscriptionRepositoryRxWrapper
import com.cytelix.subscription.sharing.domain.SharedPurchaseData
import com.cytelix.subscription.sharing.domain.Sharing
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A convenience class for working with the sharing module using simplified operations.
 *
 * You can use this class to cover common and simple use cases, otherwise you can use
 * the module directly and its functionality.
 */
object SubscriptionWrapper : Sharing {

    /**
     * The repository and its Rx wrapper are created on the first operation, not when the object is
     * first loaded.
     */
    private val subscriptionRepo by lazy { SubscriptionRepositoryRxWrapper(SubscriptionFirebaseRepository()) }

    /**
     * Holds every subscription started here for the life of the object; finished entries are not
     * removed on their own and stay until clear is called.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reads the user's records once; a user with no stored records reaches onSuccess with an empty
     * list, not onError.
     */
    override fun fetchSubscriptionPurchaseDataList(userUid: String, listener: PurchasedItemsListener<List<SharedPurchaseData>>) {
        compositeDisposable.add(subscriptionRepo.fetchSubscriptionPurchaseDataListRx(userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Subscriptions fetched successfully: $it")
                listener.onSuccess(it)
            }, {
                Timber.e("Error while fetching subscriptions: $it")
                listener.onError(it)
            }))
    }

    /**
     * The listener may be null; the write still runs, and only the log lines record how it ended.
     */
    override fun saveSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?) {
        compositeDisposable.add(subscriptionRepo.saveSubscriptionPurchaseDataRx(userUid, purchaseData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Subscription saved successfully $it")
                listener?.onSuccess(it)
            }, {
                Timber.e("Error while saving subscription: $it")
                listener?.onError(it)
            }))
    }

    /**
     * Deleting goes through the same path as saving, and success hands back the PurchaseData that
     * was passed in, not a stored record.
     */
    override fun deleteSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?) {
        compositeDisposable.add(subscriptionRepo.deleteSubscriptionPurchaseDataRx(userUid, purchaseData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Subscription deleted successfully: $it")
                listener?.onSuccess(it)
            }, {
                Timber.e("Error while deleting subscription: $it")
                listener?.onError(it)
            }))
    }

    /**
     * The wrapper takes isRemoved before purchaseData, the reverse of this method's argument
     * order, so keep the two in step when editing.
     */
    override fun markRemovedState(userUid: String, purchaseData: PurchaseData, isRemoved: Boolean, listener: PurchasedItemsListener<PurchaseData>?) {
        compositeDisposable.add(subscriptionRepo.markAsRemoved(userUid, isRemoved, purchaseData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Subscription removed state marked successfully: $it")
                listener?.onSuccess(it)
            }, {
                Timber.e("Error while trying to mark the removed state: $it")
                listener?.onError(it)
            }))
    }

    fun clear() {
        // clear() keeps the singleton's container usable for later calls
        compositeDisposable.clear()
    }
}
