package com.cytelix.challenge.ui.subscription

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Koin with the lines of koin/Koin.kt the subscription screens need; the outside services' stand-ins emptied. */
fun startSubscriptionTest() {
    // The sharing store's calls run at once instead of on the io threads; results still come on the main thread.
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    FirebaseAuth.getInstance().signOut()
    FirebaseDatabase.getInstance().reference.removeValue()
    BillingClient.clearPurchasesForTesting()
    BillingClient.setPaymentAcceptedForTesting(false)
    AppSubscriptionStateProvider.updateState(SubscriptionState(false))
}

fun stopSubscriptionTest() {
    // a state posted but never delivered would hold back every later one in this sandbox
    idle()
    RxJavaPlugins.reset()
    stopKoin()
}

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

fun latestDialogMessage(): String = shadowOf(latestDialog()).message.toString()

fun clickDialog(button: Int) {
    latestDialog().getButton(button).performClick()
    idle()
}

/** Confirms the sign-in prompt and answers the Google sign-in with the stand-in's account screen. */
fun signInWithGoogle(activity: Activity) {
    clickDialog(AlertDialog.BUTTON_POSITIVE)
    val started = shadowOf(activity).nextStartedActivityForResult
    val accountScreen = Robolectric.buildActivity(SignInStandInActivity::class.java, started.intent).setup().get()
    shadowOf(activity).receiveResult(started.intent, shadowOf(accountScreen).resultCode, shadowOf(accountScreen).resultIntent)
    idle()
}
