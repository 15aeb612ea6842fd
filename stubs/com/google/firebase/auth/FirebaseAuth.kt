/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), TEMPORARY minimal copy
 * with only what the settings screen calls: nobody is signed in until a user is set. The sign-in
 * work (issue 4) brings the full stand-in, which replaces this file.
 */
package com.google.firebase.auth

class FirebaseUser(val uid: String)

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        internal set

    val uid: String?
        get() = currentUser?.uid

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
