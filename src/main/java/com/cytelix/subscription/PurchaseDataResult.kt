package com.cytelix.subscription

import com.cytelix.subscription.core.PurchaseData

/**
 * The outcome of a restore: whether any purchase was found, and the purchases.
 */
data class PurchaseDataResult(val hasPurchases: Boolean, val purchases: List<PurchaseData>)
