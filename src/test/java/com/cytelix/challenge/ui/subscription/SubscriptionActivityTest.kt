package com.cytelix.challenge.ui.subscription

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.cytelix.challenge.R
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.SubscriptionWrapper
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startSubscriptionTest()

    @After
    fun tearDown() = stopSubscriptionTest()

    private fun open(): SubscriptionActivity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()

    /** Taps the monthly offer and declines the sign-in prompt, so the purchase goes on unsigned. */
    private fun buyMonthlyWithoutSignIn(activity: SubscriptionActivity) {
        activity.findViewById<View>(R.id.monthlyView).performClick()
        assertEquals(context.getString(R.string.text_alert_synchronize_shared_subscriptions_or_save), latestDialogMessage())
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        idle()
    }

    @Test
    fun showsTheOffersAndAnUnpaidPurchaseEndsWithItsMessage() {
        val activity = open()
        assertEquals("1 month", activity.findViewById<View>(R.id.monthlyView).findViewById<TextView>(R.id.tvSubscriptionTitle).text)
        assertEquals("\$19.99 a year", activity.findViewById<View>(R.id.annualView).findViewById<TextView>(R.id.tvSubscriptionPrice).text)

        buyMonthlyWithoutSignIn(activity)

        assertEquals(context.getString(R.string.alert_subscription_not_purchased), latestDialogMessage())
        assertFalse(AppSubscriptionStateProvider.hasSubscription())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPaidPurchaseSubscribesClosesWithOkAndIsRestoredLater() {
        BillingClient.setPaymentAcceptedForTesting(true)
        val activity = open()

        buyMonthlyWithoutSignIn(activity)
        assertEquals(context.getString(R.string.alert_subscription_successfully), latestDialogMessage())
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        assertTrue(AppSubscriptionStateProvider.hasSubscription())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        open().initialSyncSubscription()
        idle()
        assertTrue(AppSubscriptionStateProvider.hasSubscription())
    }

    @Test
    fun signInSyncsThroughTheSharingStoreAndSignOutSignsOut() {
        val activity = open()
        activity.findViewById<View>(R.id.restorePurchasesTextView).performClick()
        signInWithGoogle(activity)

        assertEquals(context.getString(R.string.google_sign_in_account), FirebaseAuth.getInstance().currentUser?.email)
        assertEquals(context.getString(R.string.alert_no_active_subscription), latestDialogMessage())
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertFalse(AppSubscriptionStateProvider.hasSubscription())

        activity.signOut(context.getString(R.string.text_subscription_sharing))
        assertTrue(latestDialogMessage().contains(context.getString(R.string.google_sign_in_account)))
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(context.getString(R.string.alert_logged_out_successfully), latestDialogMessage())
    }

    @Test
    fun aPurchaseSharedUnderTheAccountIsRestoredOnThisDevice() {
        val activity = open()
        activity.findViewById<View>(R.id.restorePurchasesTextView).performClick()
        signInWithGoogle(activity)
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        // Another device of the same account saved its purchase for sharing.
        SubscriptionWrapper.saveSubscriptionPurchaseData(FirebaseAuth.getInstance().uid!!, PurchaseData("com.example.other", "other_annual", "token", 1L), null)
        idle()
        activity.findViewById<View>(R.id.restorePurchasesTextView).performClick()
        idle()

        assertEquals(context.getString(R.string.alert_subscription_synchronization_successfully), latestDialogMessage())
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertTrue(AppSubscriptionStateProvider.hasSubscription())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aGoogleSignInWithoutAnAccountFailsAndLeavesTheUserUnsubscribed() {
        context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit().putString("account", "").commit()
        val activity = open()
        activity.findViewById<View>(R.id.restorePurchasesTextView).performClick()
        signInWithGoogle(activity)

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(context.getString(R.string.text_google_sing_in_failed), latestDialogMessage())
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertFalse(AppSubscriptionStateProvider.hasSubscription())
    }
}
