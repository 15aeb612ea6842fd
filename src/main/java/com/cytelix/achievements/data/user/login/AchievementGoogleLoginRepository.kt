/*
 * Wraps Firebase Auth for Google sign-in and exposes sign-in state. A Google id token becomes a
 * credential and Firebase signs in with it. The user's e-mail is then combined with the uid from
 * FirebaseUserRepository.getUser into a GoogleUser. That lookup reads auth.uid back from this
 * object, so it relies on the sign-in having finished first.
 */
package com.cytelix.achievements.data.user.login

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cytelix.achievements.data.user.FirebaseUserRepository
import durdinapps.rxfirebase2.RxFirebaseAuth
import io.reactivex.Single

internal object AchievementGoogleLoginRepository {

    private val userRepository = FirebaseUserRepository()

    private val auth = FirebaseAuth.getInstance()

    fun googleLoginWithTokenId(idToken: String): Single<GoogleUser> {
        // The second argument is the access token; it is null, so only the id token is used.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        return RxFirebaseAuth.signInWithCredential(auth, credential)
                .toSingle()
                .flatMap {
                    // A missing user or e-mail yields no source
                    it.user?.email?.let { email -> getUserData(email, idToken) }
                }
    }

    fun isLogged() : Boolean {
        return auth.currentUser != null
    }

    fun googleLogout() {
        auth.signOut()
    }

    fun getAuthUid() = auth.uid

    private fun getUserData(email: String, idToken: String ): Single<GoogleUser> {
        return userRepository.getUser().map { userRemoteData ->
            GoogleUser(email, idToken, userRemoteData.uid )
        }
    }
}
