package com.cytelix.challenge.ui.subscription.authentication

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import timber.log.Timber

/**
 * The Firebase user signed in with Google, shared by every screen.
 */
class AuthenticationManager(private val context: Context) {

    private val firebaseAuth = FirebaseAuth.getInstance()

    fun getCurrentUser(): FirebaseUser? = firebaseAuth.currentUser

    /** Signs in to Firebase with the account of a Google sign-in result. */
    fun handleActivityResult(data: Intent) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            account?.idToken?.let { firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(it, null)) }
        } catch (e: ApiException) {
            Timber.e("Google login failed! Exception: $e")
        }
    }
}
