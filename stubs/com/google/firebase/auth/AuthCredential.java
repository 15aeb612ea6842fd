/*
 * Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served).
 * TEMPORARY copy for the achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
