/*
 * Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase:firebase-auth, not
 * served here): turns a Google ID token into a credential; the access token is not used.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}
