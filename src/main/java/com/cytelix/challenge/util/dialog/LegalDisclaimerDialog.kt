/*
 * Shows a legal disclaimer dialog with a tappable privacy policy link, an OK button that closes
 * it, and the app version label. A hidden gesture on that label reveals the device's push
 * messaging registration token. onCreate sets the content view before calling the setup methods,
 * because each of them looks up its views with findViewById. The tap counter and start time carry
 * state between taps. When ten taps land within a minute, showFCMToken fetches the token
 * asynchronously and opens a second dialog built by DialogFactory, whose copy button puts the
 * token on the clipboard.
 */
package com.cytelix.challenge.util.dialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseDialog
import com.cytelix.challenge.util.ResourceProvider
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.clipboardManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegalDisclaimerDialog(context: Context) : BaseDialog(context), KoinComponent {
    private var alertDialog: AlertDialog? = null
    /**
     * Counts the taps in the current one-minute window. It is reset to 0 when it reaches 10 or
     * when the window runs out.
     */
    private var fcmTokenGenerateCounter = 0

    /**
     * Holds the time of the first tap in the window; 0L means no window is open.
     */
    private var fcmTokenGenerateStartTime: Long = 0L

    /**
     * True while a token dialog is showing. It is set before show and cleared by either listener
     * callback, which stops a second token dialog from opening over the first.
     */
    internal var isShowingAlertDialog = false
    private val resourceProvider: ResourceProvider by inject()
    private val PRIVACY_POLICY = "https://www.workout-company.example/privacy-policy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_legal_disclaimer_dialog)

        setupPrivacyPolicyTextView()
        setupOkButton()
        setupVersionName()

        setupFcmTokenTaps()
    }

    private fun setupPrivacyPolicyTextView() {
        findViewById<TextView>(R.id.privacyPolicyTextView).text = PRIVACY_POLICY

        findViewById<TextView>(R.id.privacyPolicyTextView).setOnClickListener {
            Intent(Intent.ACTION_VIEW).also { intentAction ->
                intentAction.data = Uri.parse(PRIVACY_POLICY)
                // The link opens only if some activity can handle ACTION_VIEW for it, so
                // startActivity is not reached when nothing can resolve the intent.
                context.packageManager?.apply {
                    // Verify that the intent will resolve to an activity
                    if (intentAction.resolveActivity(this) != null) {
                        context.startActivity(intentAction)
                    }
                }

            }
        }
    }

    private fun setupOkButton() {
        findViewById<Button>(R.id.okButton).setOnClickListener {
            dismiss()
        }
    }

    private fun setupVersionName() {
        val versionName = "V." + resourceProvider.versionName

        findViewById<TextView>(R.id.appVersionTextView).text = versionName
    }

    // Ten taps on the version label within a minute reveal the FCM token
    private fun setupFcmTokenTaps() {
        findViewById<TextView>(R.id.appVersionTextView).setOnClickListener {
            if (fcmTokenGenerateStartTime == 0L) {
                fcmTokenGenerateStartTime = System.currentTimeMillis()
            }

            // For example, the first tap at t=0 opens the window and counts 1, and taps up to
            // t=59999 ms keep counting. A tap at or after 60000 ms only clears the counter and
            // start time and is not itself counted, so the next tap opens a new window.
            if (System.currentTimeMillis() - fcmTokenGenerateStartTime < TimeUnit.MINUTES.toMillis(1)) {
                fcmTokenGenerateCounter++
            } else {
                fcmTokenGenerateCounter = 0
                fcmTokenGenerateStartTime = 0L
            }

            // An equality check is enough because the counter is reset as soon as it reaches 10,
            // so it never goes past 10.
            if (fcmTokenGenerateCounter == 10) {
                showFCMToken()
                fcmTokenGenerateCounter = 0
                fcmTokenGenerateStartTime = 0L
            }
        }
    }

    private fun showFCMToken() {

        // This callback runs later, once the token fetch completes, and a failed task shows
        // nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                val token = task.result

                if (!isShowingAlertDialog) {
                    alertDialog = DialogFactory.createAlertDialogWitTitleAndButtons(context,
                            resourceProvider.getString(R.string.fcm_registration_token),
                            token,
                            resourceProvider.getString(R.string.fcm_copy_to_clipboard),
                            resourceProvider.getString(R.string.fcm_cancel),
                            object : DialogListener {
                                override fun onPositiveResult() {
                                    isShowingAlertDialog = false

                                    copyTokenToClipboard(token)
                                }

                                override fun onNegativeResult() {
                                    isShowingAlertDialog = false
                                }
                            })

                    if (alertDialog != null) {
                        isShowingAlertDialog = true
                        // The dialog is not cancelable, so the back key cannot close it; only its
                        // buttons do, and they clear isShowingAlertDialog through onPositiveResult
                        // or onNegativeResult.
                        alertDialog?.setCancelable(false)
                        alertDialog?.show()
                    }
                }
            }

        }
    }

    internal fun copyTokenToClipboard(token: String) {
        // The token becomes the primary clip as plain text under the label "label", replacing
        // whatever was copied before.
        context.clipboardManager.setPrimaryClip(ClipData.newPlainText("label", token))
    }
}
