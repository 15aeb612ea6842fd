package com.cytelix.subscription

import android.content.Context
import com.cytelix.subscription.core.PurchaseData

/**
 * Restores the user's subscriptions. TEMPORARY minimal copy for the settings screen: the store
 * answers with no purchase (unpaid) unless test code records one. The subscription work (issue 4)
 * brings the full class with its billing stand-in, which replaces this file.
 */
object SubscriptionManager {

    /** Purchases the store holds; only test code adds to it. */
    internal val storePurchases = mutableListOf<PurchaseData>()

    fun restoreSubs(context: Context, userUid: String?, callback: (List<PurchaseData>) -> Unit) {
        callback(storePurchases.toList())
    }
}
