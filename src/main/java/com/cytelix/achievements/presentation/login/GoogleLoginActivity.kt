/*
 * This base activity signs the user in with Google and reports the outcome through the onUserReady
 * and onUserNotReady hooks. It first checks connectivity, then builds a GoogleSignInClient from
 * the configured client id and launches the sign-in intent. The result comes back through
 * onActivityResult, and its ID token is handed to LoginViewModel. The view model's login LiveData
 * then decides which hook runs, and each hook records readiness back in the view model.
 * initiateGoogleLogin must run before startGoogleLogin; otherwise the client is null and sign-in
 * silently does nothing.
 */
package com.cytelix.achievements.presentation.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.app.AlertDialog

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.cytelix.achievements.R
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.presentation.base.BaseLifecycleLoggerActivity

import timber.log.Timber

/**
 * Base activity for login with Google
 */
abstract class GoogleLoginActivity : BaseLifecycleLoggerActivity() {

    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    protected val loginViewModel by viewModels<LoginViewModel>()

    /**
     * This stays null until initiateGoogleLogin runs, and remains null if no client id is
     * configured, which turns sign-in and sign-out into no-ops.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Invoked when user is set-up
     */
    open fun onUserReady() {
        Timber.i("User is ready")
        loginViewModel.markUserReady(true)
    }

    /**
     * Invoked in one of these cases:
     * - user cancels the login request dialog or the Google login fails
     * - has no internet connection
     * - presses on Log-out from Google
     */
    open fun onUserNotReady() {
        Timber.i("User is not ready")
        loginViewModel.markUserReady(false)
    }

    /**
     * Invoked when the user asks to log in; starts Google login if there is an internet connection
     */
    open fun onLoginRequested() {
        if (checkInternetConnection()) {
            initiateGoogleLogin()
            startGoogleLogin()
        } else {
            displayNoInternetConnectionDialog()
        }
    }

    /**
     * Starts Google login if the user is already logged, otherwise displays a dialog
     * asking the user to log in
     */
    protected fun loginUser() {
        if (checkInternetConnection()) {
            initiateGoogleLogin()
            // If the repository reports an existing login, sign-in is relaunched directly;
            // otherwise the user is asked first.
            if (loginViewModel.checkLogged()) {
                startGoogleLogin()
            } else {
                displayRequestLoginDialog()
            }
        } else {
            displayNoInternetConnectionDialog()
            // The dialog does not block, so readiness is reported as false right after it appears.
            onUserNotReady()
        }
    }

    private fun displayNoInternetConnectionDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getText(R.string.achievements_no_internet_title))
        alertDialogBuilder.setMessage(getText(R.string.achievements_no_internet_message))
        alertDialogBuilder.setCancelable(false)
        // The listener is empty, and since the dialog is not cancelable, this button is the only
        // way to close it.
        alertDialogBuilder.setPositiveButton(getText(R.string.text_ok)) { _, _ -> }
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    private fun checkInternetConnection(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the check needs a validated capability; no active network gives
        // null capabilities and therefore false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork
            val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
            return networkCapabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) ?: false
        }
        // Before API 23, having any active network counts as being connected.
        return cm.activeNetworkInfo != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the request code sent by startGoogleLogin are handled.
        if (requestCode == RC_SIGN_IN) {
            onGoogleLoginResult(data)
        }
    }

    protected fun startGoogleLogin() {
        Timber.i("Starting Google login...")
        googleSignInClient?.signInIntent?.let { signInIntent ->
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    private fun initiateGoogleLogin() {
        // The client is rebuilt on every call, while the observers below are registered only once.
        googleSignInClient = getGoogleSignInClient()

        // The login result decides between onUserReady and onUserNotReady; errors are only logged.
        // The observers are added once per screen, so a later login request adds none.
        if (loginViewModel.login.hasObservers()) return
        loginViewModel.login.observe(this, Observer {
            Timber.i("Login Success: $it")
            if (it) {
                onUserReady()
            } else {
                onUserNotReady()
            }
        })

        loginViewModel.error.observe(this, Observer {
            Timber.i("Error occurred: $it")
        })
    }

    private fun getGoogleSignInClient(): GoogleSignInClient? {
        // Without a configured client id there is no client.
        val clientId = Achievements.config.googleLoginClientId ?: return null

        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(this, gso)
    }

    private fun onGoogleLoginResult(data: Intent?) {
        try {
            val account =
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val idToken = account?.idToken
            // With a null token, neither hook runs and the flow simply stops.
            if (idToken != null) {
                Timber.i("Google login success.")
                loginViewModel.login(idToken)
            }
        } catch (e: ApiException) {
            onUserNotReady()
            Timber.d("Google login failed $e.")
        }
    }

    private fun displayRequestLoginDialog() {
        Timber.i("User is not logged. Start displaying request login dialog...")
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(getText(R.string.achievements_request_login))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getText(R.string.achievements_sign_in)) { _, _ ->
            startGoogleLogin()
        }
        // The dialog is not cancelable, so this button is the only way to decline, and declining
        // reports the user as not ready.
        alertDialogBuilder.setNegativeButton(getText(R.string.achievements_cancel)) { _, _ ->
            onUserNotReady()
        }
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    /**
     * Closes login flow completely
     */
    open fun closeScreen() {
        Timber.i("Closing $this ...")
        finish()
    }

    /**
     * Displays Dialog to user for logging out from Google
     */
    open fun displayLogoutDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(
            getString(
                R.string.text_logged_in_state_description,
                FirebaseAuth.getInstance().currentUser?.email
            )
        )
        alertDialogBuilder.setPositiveButton(getString(R.string.text_log_out_from_google)) { _, _ ->
            googleSignInClient?.signOut()
            loginViewModel.logout()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.achievements_cancel), null)
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    companion object {
        /**
         * This request code links startActivityForResult to the check in onActivityResult.
         */
        private const val RC_SIGN_IN = 123
    }
}
