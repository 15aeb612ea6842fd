/*
 * Base activity that signs the user in with Google, exchanges the Google ID token for a Firebase
 * session, signs out, and shows one alert dialog at a time. signIn opens a confirmation dialog
 * whose positive button launches the Google sign-in intent; the result returns through
 * onActivityResult to onGoogleLoginResult and then startFirebaseAuthWithGoogle. Outcomes go to the
 * GoogleLoginStateListener stored by signIn, and failures first show an info dialog. The
 * isShowingAlertDialog flag is shared by all dialog methods. initGoogleClient must run in onCreate
 * before any sign-in or sign-out.
 */
package com.cytelix.challenge.ui.subscription.authentication

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cytelix.achievements.api.Achievements
import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class FirebaseGoogleLoginActivity : AppCompatActivity(), KoinComponent {

    companion object {
        /**
         * Request code that onActivityResult matches to pick out the Google sign-in result from
         * other activity results.
         */
        private const val RC_SIGN_IN = 123
    }

    interface GoogleLoginStateListener {
        fun onLoginFailed()
        fun onLoginSuccess()
    }

    val resourceProvider: ResourceProvider by inject()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Set only by signIn when a non-null listener is passed, and cleared in onDestroy; every
     * callback uses a safe call, so a null listener just skips the notification.
     */
    protected var googleLoginStateListener: GoogleLoginStateListener? = null
    private var alertDialog: AlertDialog? = null
    /**
     * True from show until a dialog button handler resets it; while true, displayInfoDialog and
     * displayActionDialog return without building a dialog.
     */
    private var isShowingAlertDialog = false
    protected val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Null when no Firebase user is signed in.
     */
    val currentUserUid: String?
        get() {
            val currentUser = firebaseAuth.currentUser
            return if (currentUser != null) {
                currentUser.uid
            } else null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // googleSignInClient is lateinit, so this must run before startGoogleLogin or
        // signOutInternal touch it, or they throw UninitializedPropertyAccessException.
        initGoogleClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        googleLoginStateListener = null
    }

    protected val isUserLogged: Boolean
        get() = firebaseAuth.currentUser != null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; success or failure is read from data alone in
        // onGoogleLoginResult.
        if (requestCode == RC_SIGN_IN) {
            onGoogleLoginResult(data)
        }
    }


    fun signIn(
        title: String,
        message: String,
        googleLoginStateListener: GoogleLoginStateListener? = null
    ) {
        // A null argument keeps the listener stored by an earlier call instead of clearing it.
        if (googleLoginStateListener != null) {
            this.googleLoginStateListener = googleLoginStateListener
        }

        // Cancel reports onLoginFailed to whichever listener is stored; if a dialog is already
        // showing, this call does nothing and no listener is told.
        displayActionDialog(
            title, message,
            resourceProvider.getString(R.string.text_log_in),
            onPositiveButtonClicked = {
                startGoogleLogin()
            },
            onNegativeButtonClicked = {
                this.googleLoginStateListener?.onLoginFailed()
            }
        )
    }

    //region DIALOG

    fun signOut(title: String = "") {
        val currentUser = firebaseAuth.currentUser
        // With no signed-in user the message shows an empty email between the two text parts.
        val userEmail = currentUser?.email ?: ""

        displayActionDialog(title,
            resourceProvider.getString(R.string.text_logged_in_state_descripti_1) + " " + userEmail + " " + resourceProvider.getString(
                R.string.text_logged_in_state_descripti_2
            ),
            resourceProvider.getString(R.string.text_log_out),
            onPositiveButtonClicked = {
                signOutInternal()
            }
        )
    }

    fun displayInfoDialog(
        message: String,
        completedListener: (() -> Unit)? = null
    ) {
        // A request made while another dialog is open is dropped along with its completedListener,
        // which then never runs.
        if (isShowingAlertDialog) {
            return
        }

        alertDialog = DialogFactory.createSimpleAlertDialog(
            this,
            message,
            object : DialogListener {
                override fun onPositiveResult() {
                    // The flag is reset before the callback, so the callback may open a new
                    // dialog; signOutInternal relies on this to show its info dialog from the
                    // action dialog's positive button.
                    isShowingAlertDialog = false
                    completedListener?.invoke()
                }

                override fun onNegativeResult() {
                    isShowingAlertDialog = false
                    completedListener?.invoke()
                }
            })

        displayDialogInternal()
    }

    fun displayActionDialog(
        title: String = "",
        message: String,
        positiveText: String,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        if (isShowingAlertDialog) {
            return
        }

        alertDialog = DialogFactory.createAlertDialogWitTitleAndButtons(this,
            title,
            message,
            positiveText,
            resourceProvider.getString(R.string.text_cancel),
            object : DialogListener {
                override fun onPositiveResult() {
                    isShowingAlertDialog = false
                    onPositiveButtonClicked.invoke()
                }

                override fun onNegativeResult() {
                    isShowingAlertDialog = false
                    onNegativeButtonClicked?.invoke()
                }
            })

        displayDialogInternal()
    }

    private fun displayDialogInternal() {
        if (alertDialog == null) {
            return
        }

        // A finishing activity gets a built but unshown dialog, and the flag stays false.
        if (isFinishing) {
            return
        }

        isShowingAlertDialog = true
        alertDialog?.show()
    }

    //endregion

    //region GOOGLE LOGIN

    private fun initGoogleClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resourceProvider.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun startGoogleLogin() {
        Timber.i("Starting Google login...")
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun onGoogleLoginResult(data: Intent?) {
        try {
            // getResult throws ApiException when the sign-in task failed, which routes to the
            // catch block.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                .getResult(ApiException::class.java)

            // An account without an ID token ends the flow here: no Firebase call and no listener
            // callback.
            account.idToken?.let {
                Timber.i("Google login success.")
                startFirebaseAuthWithGoogle(it)
            }
        } catch (e: ApiException) {
            Timber.e("Google login failed! Exception: $e.")
            onGoogleLoginFailed()
        }
    }

    private fun startFirebaseAuthWithGoogle(idToken: String) {
        // Only the ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)

        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener {
                Timber.i("Firebase Google login success.")
                googleLoginStateListener?.onLoginSuccess()
            }
            .addOnFailureListener { e ->
                Timber.e("Firebase Google login failed! Exception: $e")
                // Failures from Google sign-in and from Firebase both end in the same info dialog.
                onGoogleLoginFailed()
            }
    }

    private fun onGoogleLoginFailed(){
        displayInfoDialog(
            resourceProvider.getString(R.string.text_google_sing_in_failed)
        ) {
            // onLoginFailed runs only after the user dismisses the failure dialog; if another
            // dialog is already open, the whole path is dropped and the listener is not told.
            googleLoginStateListener?.onLoginFailed()
        }
    }


    //endregion

    private fun signOutInternal() {
        // Signs out of Firebase, then the Google client, then Achievements, before confirming.
        firebaseAuth.signOut()
        googleSignInClient.signOut()

        Achievements.googleLogout()
        // Opens because the action dialog's positive handler reset the flag before calling
        // signOutInternal.
        displayInfoDialog(resourceProvider.getString(R.string.alert_logged_out_successfully))
    }
}
