/*
 * Checks, restores and buys subscriptions for an activity, with a Google sign-in step in front
 * when needed. Most paths start with SubscriptionManager.restoreSubs for currentUserUid. The
 * returned SKU list decides whether the user counts as subscribed, which notification topic they
 * join, which dialog appears and whether buySubscription starts a purchase. The private signIn
 * attaches a listener that resumes syncSubscription or startSubscriptionFlow, depending on the
 * SubscriptionAction. initialSyncSubscription alone holds state: a one-shot listener in an
 * AtomicReference, and userSettings.subscriptionSynchronizationInProgress, raised at its start and
 * lowered when that listener runs.
 */
package com.cytelix.challenge.ui.subscription

import com.cytelix.challenge.R
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.authentication.FirebaseGoogleLoginActivity
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.PurchaseDataResult
import com.cytelix.subscription.SubscriptionManager
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class BaseSubscriptionActivity : FirebaseGoogleLoginActivity(), KoinComponent {
    protected val userSettings: UserSettings by inject()
    protected var isPurchaseFinished: Boolean = false

    // Receives the result of the initial restore; cleared in onDestroy
    private val initialSyncListener = AtomicReference<((result: PurchaseDataResult) -> Unit)?>(null)

    override fun onDestroy() {
        super.onDestroy()
        // With the listener cleared, a restore result that arrives after destruction skips the
        // topic, callback and settings steps; only the state update in the restore callback still
        // runs.
        initialSyncListener.set(null)
    }

    /**
     * A signed-in user goes straight to the flow without the no-subscription dialog. A signed-out
     * user signs in first, and on success the flow runs with that dialog enabled.
     */
    fun startSubscription(subscriptionItem: SubscriptionItemType) {
        if (isUserLogged) {
            startSubscriptionFlow(subscriptionItem, false)
        } else {
            signIn(
                subscriptionAction = SubscriptionAction.NEW_SUBSCRIPTION,
                subscriptionItem = subscriptionItem
            )
        }
    }

    fun initialSyncSubscription(
        noSubscriptionDetected : () -> Unit = {}
    ) {
        Timber.i("Starting the initial sync subscriptions on $this")
        // The flag stays true until the listener runs. If onDestroy clears the listener first,
        // nothing in this class resets the flag.
        userSettings.subscriptionSynchronizationInProgress = true
        initialSyncListener.set { result ->
            Timber.i("Initial sync subscriptions finished. Has subscription: ${result.hasPurchases}. $this")
            val subscriptionState = SubscriptionState(result.hasPurchases)
            AppSubscriptionStateProvider.updateState(subscriptionState)
            if (result.hasPurchases) {
                Timber.i("Activate zen music. $this")
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
            } else {
                noSubscriptionDetected()
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
            }
            Timber.i("Set the subs sync in progress to false. $this")
            userSettings.subscriptionSynchronizationInProgress = false
        }

        // The listener is read when the result arrives, not when the restore starts. When it is
        // present, the subscription state is set twice, both times to the same value,
        // skuList.isNotEmpty().
        SubscriptionManager.restoreSubs(this, currentUserUid) { skuList ->
            initialSyncListener.get()?.invoke(
                PurchaseDataResult(
                    skuList.isNotEmpty(),
                    skuList
                )
            )
            AppSubscriptionStateProvider.updateState(SubscriptionState(skuList.isNotEmpty()))
        }
    }

    /**
     * Result handling is passed to restoreSubscriptionCallback along with the same displayDialog
     * flag.
     */
    fun restoreSubscription(displayDialog: Boolean = true) {
        SubscriptionManager.restoreSubs(
            this,
            currentUserUid,
            restoreSubscriptionCallback(displayDialog, this)
        )
    }

    fun restoreSubscriptionWithLogin(
        requestLogin: Boolean = false,
        displayDialog: Boolean = true,
    ) {
        // Sign-in happens only when it is requested and the user is signed out. In every other
        // case the restore runs at once, even for a signed-out user.
        if (requestLogin && !isUserLogged) {
            if (!isUserLogged) {
                signIn(
                    displayDialog = displayDialog,
                    subscriptionAction = SubscriptionAction.SYNC_SUBSCRIPTION
                )
            }
        } else {
            restoreSubscription(displayDialog)
        }
    }

    internal fun startSubscriptionFlow(
        subscriptionItem: SubscriptionItemType,
        displayNoActiveSubscriptionDialog: Boolean
    ) {
        // Existing subscriptions are checked before any purchase. For example, skuList = [monthly]
        // shows the success dialog and buys nothing. An empty list with the dialog flag on shows
        // the dialog and buys when it is dismissed. With the flag off, the purchase starts at
        // once.
        SubscriptionManager.restoreSubs(this, currentUserUid) { skuList ->
            if (skuList.isNotEmpty()) {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
                displayInfoDialog(
                    resourceProvider.getString(R.string.alert_subscription_synchronization_successfully),
                    subscriptionSynchronizedCallback(this)
                )
            } else {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
                if (displayNoActiveSubscriptionDialog) {
                    val message =
                        resourceProvider.getString(R.string.alert_no_active_subscription)
                    displayInfoDialog(message) { buySubscription(subscriptionItem) }
                } else {
                    buySubscription(subscriptionItem)
                }
            }
        }
    }

    internal fun buySubscription(subscriptionItem: SubscriptionItemType) {
        // The purchase listener is built before products are fetched, so buySubscriptionCallback
        // can pass it on to the purchase.
        val purchaseListener = createPurchaseListener(this)
        SubscriptionManager.getAvailableProducts(
            buySubscriptionCallback(
                subscriptionItem,
                this,
                purchaseListener
            )
        )
    }

    internal fun syncSubscription(
        displaySuccessDialog: Boolean = true,
        displayNoActiveSubscriptionsDialog: Boolean = true
    ) {
        SubscriptionManager.restoreSubs(this, currentUserUid) { skuList ->
            if (skuList.isEmpty() && displayNoActiveSubscriptionsDialog) {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
                displayInfoDialog(
                    resourceProvider.getString(R.string.alert_no_active_subscription),
                    syncSubscriptionNoActiveCallback()
                )
            } else {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
                if (displaySuccessDialog) {
                    AppSubscriptionStateProvider.updateState(SubscriptionState(true))
                    displayInfoDialog(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully))
                } else {
                    AppSubscriptionStateProvider.updateState(SubscriptionState(true))
                }
            }
        }
    }

    /**
     * Wraps the base-class signIn with the sharing title and message, plus a listener that
     * remembers which action to resume.
     */
    private fun signIn(
        displayDialog: Boolean = true,
        subscriptionAction: SubscriptionAction,
        subscriptionItem: SubscriptionItemType? = null
    ) {
        val listener = createGoogleLoginStateListener(
            displayDialog = displayDialog,
            subscriptionAction = subscriptionAction,
            subscriptionItem = subscriptionItem
        )

        signIn(
            resourceProvider.getString(R.string.text_subscription_sharing),
            resourceProvider.getString(R.string.text_alert_synchronize_shared_subscriptions_or_save),
            listener
        )
    }

    private fun createGoogleLoginStateListener(
        displayDialog: Boolean = true,
        subscriptionAction: SubscriptionAction,
        subscriptionItem: SubscriptionItemType? = null
    ): GoogleLoginStateListener {

        return object : GoogleLoginStateListener {
            /**
             * SYNC passes displayDialog to both dialog flags of syncSubscription. NEW resumes the
             * flow with the no-subscription dialog on. A null item does nothing.
             */
            override fun onLoginSuccess() {
                Timber.i("Google login success")
                when (subscriptionAction) {
                    SubscriptionAction.SYNC_SUBSCRIPTION -> {
                        syncSubscription(
                            displaySuccessDialog = displayDialog,
                            displayNoActiveSubscriptionsDialog = displayDialog
                        )
                    }
                    SubscriptionAction.NEW_SUBSCRIPTION -> {
                        subscriptionItem?.let { startSubscriptionFlow(subscriptionItem, true) }
                    }
                }
            }

            /**
             * After a failed login, NEW with an item still runs the flow, without the dialog and
             * with the current uid. Without an item it marks the user unsubscribed. SYNC marks the
             * user unsubscribed, then restores silently, and that restore's callback may set the
             * state again.
             */
            override fun onLoginFailed() {
                Timber.i("Google login failed")
                when (subscriptionAction) {
                    SubscriptionAction.NEW_SUBSCRIPTION -> {
                        subscriptionItem?.let { startSubscriptionFlow(subscriptionItem, false) }
                            ?: kotlin.run {
                                AppSubscriptionStateProvider.updateState(SubscriptionState(false))
                            }
                    }
                    SubscriptionAction.SYNC_SUBSCRIPTION -> {
                        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
                        restoreSubscription(displayDialog = false)
                    }
                }
            }
        }
    }

    /**
     * value is the SKU id taken from BillingConstants when the enum is first initialised.
     */
    enum class SubscriptionItemType(val value: String) {
        MONTHLY(BillingConstants.currentMonthlySku),
        ANNUAL(BillingConstants.currentAnnualSku)
    }

    /**
     * Tells the sign-in listener which flow to resume once login succeeds or fails.
     */
    enum class SubscriptionAction {
        SYNC_SUBSCRIPTION,
        NEW_SUBSCRIPTION,
    }
}
