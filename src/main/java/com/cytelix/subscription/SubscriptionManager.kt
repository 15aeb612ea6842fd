package com.cytelix.subscription

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener
import com.cytelix.subscription.sharing.SubscriptionWrapper
import com.cytelix.subscription.sharing.domain.SharedPurchaseData

/**
 * The app's Google Play subscriptions, shared between devices through the signed-in user's account.
 * Every callback runs on the main thread.
 */
object SubscriptionManager {

    private var billingClient: BillingClient? = null

    private fun billing(context: Context) =
        billingClient ?: BillingClient(context.applicationContext).also { billingClient = it }

    /**
     * The purchases Play holds for this device's account, plus, with a signed-in user, those shared
     * under [userUid] and not marked removed. Play's purchases are saved for sharing first.
     */
    fun restoreSubs(context: Context, userUid: String?, callback: (List<PurchaseData>) -> Unit) {
        val owned = billing(context).queryPurchases().map { it.toPurchaseData() }
        if (userUid == null) {
            Handler(Looper.getMainLooper()).post { callback(owned) }
            return
        }
        owned.forEach { SubscriptionWrapper.saveSubscriptionPurchaseData(userUid, it, null) }
        SubscriptionWrapper.fetchSubscriptionPurchaseDataList(userUid, object : PurchasedItemsListener<List<SharedPurchaseData>> {
            override fun onSuccess(data: List<SharedPurchaseData>) {
                val shared = data.filter { !it.isRemoved }.map { it.toPurchaseData() }
                callback((owned + shared).distinctBy { it.appId to it.purchasedItemId })
            }

            override fun onError(error: Throwable) = callback(owned)
        })
    }

    /** The subscription products on sale; none before the first restore has reached Play. */
    fun getAvailableProducts(callback: (List<SkuDetails>) -> Unit) {
        val products = billingClient?.querySkuDetails().orEmpty()
        Handler(Looper.getMainLooper()).post { callback(products) }
    }

    /** Starts Play's purchase flow; the listener gets the purchase, or an error when it was not paid. */
    fun purchase(activity: Activity, product: SkuDetails, listener: PurchasedItemsListener<PurchaseData>) {
        billing(activity).launchBillingFlow(activity, product) { responseCode, purchase ->
            if (purchase != null) listener.onSuccess(purchase.toPurchaseData())
            else listener.onError(IllegalStateException("${product.sku} not purchased, response code $responseCode"))
        }
    }

    private fun Purchase.toPurchaseData() = PurchaseData(packageName, sku, purchaseToken, purchaseTime)
}
