/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, not
 * served). The stand-in's ID token carries the account's e-mail, which the Firebase Auth stand-in
 * reads back. TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own
 * this class.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return email;
    }
}
