/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, not served here), in a reduced
 * form of its API: there is no Play store on this machine, so nobody ever pays. It offers the
 * subscription products that the string-array resource billing_products names (what the Play Console
 * would hold), owns only purchases it completed itself, and ends every purchase flow unpaid
 * (USER_CANCELED). Only test code can make it take payment.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.util.UUID

class BillingClient(private val context: Context) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    /** The subscriptions this app's Play account owns. */
    fun queryPurchases(): List<Purchase> = synchronized(owned) { owned.toList() }

    fun querySkuDetails(): List<SkuDetails> = products().map { SkuDetails(it) }

    /** The listener gets the response code and, when paid, the purchase, on the main thread. */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, listener: (responseCode: Int, purchase: Purchase?) -> Unit) {
        val responseCode = when {
            skuDetails.sku !in products() -> BillingResponseCode.ITEM_UNAVAILABLE
            !paymentAccepted -> BillingResponseCode.USER_CANCELED
            else -> BillingResponseCode.OK
        }
        val purchase = if (responseCode == BillingResponseCode.OK) {
            Purchase(activity.packageName, skuDetails.sku, UUID.randomUUID().toString(), System.currentTimeMillis())
                .also { synchronized(owned) { owned += it } }
        } else null
        Handler(Looper.getMainLooper()).post { listener(responseCode, purchase) }
    }

    private fun products(): List<String> {
        val id = context.resources.getIdentifier("billing_products", "array", context.packageName)
        return if (id == 0) emptyList() else context.resources.getStringArray(id).toList()
    }

    companion object {
        private val owned = mutableListOf<Purchase>()

        @Volatile
        private var paymentAccepted = false

        /** Test code only: whether later purchase flows are paid. */
        @VisibleForTesting
        fun setPaymentAcceptedForTesting(accepted: Boolean) {
            paymentAccepted = accepted
        }

        /** Test code only: forgets every purchase. */
        @VisibleForTesting
        fun clearPurchasesForTesting() = synchronized(owned) { owned.clear() }
    }
}

data class SkuDetails(val sku: String)

data class Purchase(val packageName: String, val sku: String, val purchaseToken: String, val purchaseTime: Long)
