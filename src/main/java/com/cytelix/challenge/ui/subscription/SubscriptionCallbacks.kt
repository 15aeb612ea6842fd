package com.cytelix.challenge.ui.subscription

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.cytelix.challenge.R
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity.SubscriptionItemType
import com.cytelix.subscription.SubscriptionManager
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener
import com.cytelix.subscription.sharing.SubscriptionWrapper

// The steps of BaseSubscriptionActivity's restore, sync and purchase flows.

/** Any restored purchase means subscribed; the outcome is told when [displayDialog] is set. */
internal fun restoreSubscriptionCallback(displayDialog: Boolean, activity: BaseSubscriptionActivity): (List<PurchaseData>) -> Unit =
    { purchases ->
        val isActive = purchases.isNotEmpty()
        NotificationTopicManager.subscribeToTopic(if (isActive) "subscribed_user_topic_android" else "new_user_topic_android")
        AppSubscriptionStateProvider.updateState(SubscriptionState(isActive))
        if (displayDialog) {
            if (isActive) {
                activity.displayInfoDialog(
                    activity.resourceProvider.getString(R.string.alert_subscription_synchronization_successfully),
                    subscriptionSynchronizedCallback(activity)
                )
            } else {
                activity.displayInfoDialog(activity.resourceProvider.getString(R.string.alert_no_active_subscription))
            }
        }
    }

/** After an active subscription was found or bought: subscribed, and the subscription screen closes with RESULT_OK. */
internal fun subscriptionSynchronizedCallback(activity: BaseSubscriptionActivity): () -> Unit = {
    AppSubscriptionStateProvider.updateState(SubscriptionState(true))
    activity.setResult(Activity.RESULT_OK)
    if (activity is SubscriptionActivity) activity.finish()
}

internal fun syncSubscriptionNoActiveCallback(): () -> Unit = {
    AppSubscriptionStateProvider.updateState(SubscriptionState(false))
}

/** A paid purchase is shared under the signed-in user and makes the user subscribed; an unpaid one is told. */
internal fun createPurchaseListener(activity: BaseSubscriptionActivity) = object : PurchasedItemsListener<PurchaseData> {
    override fun onSuccess(data: PurchaseData) {
        activity.currentUserUid?.let { SubscriptionWrapper.saveSubscriptionPurchaseData(it, data, null) }
        NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
        AppSubscriptionStateProvider.updateState(SubscriptionState(true))
        activity.displayInfoDialog(
            activity.resourceProvider.getString(R.string.alert_subscription_successfully),
            subscriptionSynchronizedCallback(activity)
        )
    }

    override fun onError(error: Throwable) {
        activity.displayInfoDialog(activity.resourceProvider.getString(R.string.alert_subscription_not_purchased))
    }
}

/** Buys the product of [subscriptionItem] once the products on sale are known. */
internal fun buySubscriptionCallback(
    subscriptionItem: SubscriptionItemType,
    activity: BaseSubscriptionActivity,
    purchaseListener: PurchasedItemsListener<PurchaseData>
): (List<SkuDetails>) -> Unit = { products ->
    val product = products.firstOrNull { it.sku == subscriptionItem.value }
    if (product != null) SubscriptionManager.purchase(activity, product, purchaseListener)
    else purchaseListener.onError(IllegalStateException("${subscriptionItem.value} is not on sale"))
}
