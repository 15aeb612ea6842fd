package com.cytelix.achievements.api

import com.google.firebase.auth.FirebaseAuth

/**
 * Entry point of the achievements module; so far only what the host's sign-out calls.
 */
object Achievements {

    /** Signs the achievements' Google user out; it is the Firebase user the host shares. */
    fun googleLogout() {
        FirebaseAuth.getInstance().signOut()
    }
}
