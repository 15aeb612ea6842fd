package com.cytelix.subscription.sharing.domain

import com.cytelix.subscription.core.PurchaseData

/**
 * A purchase as stored for sharing under the user's account. The defaults give the no-argument
 * constructor that the database needs to read it back. A removed purchase is kept but no longer shared.
 */
data class SharedPurchaseData(
    var appId: String = "",
    var purchasedItemId: String = "",
    var purchaseToken: String = "",
    var purchaseTime: Long = 0L,
    var isRemoved: Boolean = false
) {
    fun toPurchaseData() = PurchaseData(appId, purchasedItemId, purchaseToken, purchaseTime)
}

fun PurchaseData.toSharedPurchaseData(isRemoved: Boolean) =
    SharedPurchaseData(appId, purchasedItemId, purchaseToken, purchaseTime, isRemoved)
