/*
 * Lists the four operations on a user's shared purchases; the three writes take a nullable
 * listener, so callers such as SubscriptionManager can pass null and not wait for the result.
 */
package com.cytelix.subscription.sharing.domain

import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener

/**
 * Shares purchases between devices through the signed-in user's uid.
 */
interface Sharing {
    fun fetchSubscriptionPurchaseDataList(userUid: String, listener: PurchasedItemsListener<List<SharedPurchaseData>>)
    fun saveSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?)
    fun deleteSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?)
    /**
     * Flags a stored purchase instead of deleting it; restoreSubs leaves out the ones marked
     * removed.
     */
    fun markRemovedState(userUid: String, purchaseData: PurchaseData, isRemoved: Boolean, listener: PurchasedItemsListener<PurchaseData>?)
}
