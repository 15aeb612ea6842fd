/*
 * Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth, not served
 * here): the Google ID token a sign-in is made with.
 */
package com.google.firebase.auth;

public class AuthCredential {

    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
