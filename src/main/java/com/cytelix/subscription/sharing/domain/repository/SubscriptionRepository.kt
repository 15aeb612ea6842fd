/*
 * Lists the same four operations as Sharing, at the storage level, keyed by user uid. Fetch
 * reports the stored list, removed entries included, and the three writes take a listener that may
 * be null.
 */
package com.cytelix.subscription.sharing.domain.repository

import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener
import com.cytelix.subscription.sharing.domain.SharedPurchaseData

/**
 * Where shared purchases are stored, per user uid.
 */
interface SubscriptionRepository {
    fun fetchSubscriptionPurchaseDataList(userUid: String, listener: PurchasedItemsListener<List<SharedPurchaseData>>)
    fun saveSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?)
    fun deleteSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?)
    /**
     * Sets or clears the removed flag on a stored purchase and keeps its record.
     */
    fun markRemovedState(userUid: String, purchaseData: PurchaseData, isRemoved: Boolean, listener: PurchasedItemsListener<PurchaseData>?)
}
