/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not served).
 * The account signed in is the one the system property google.signin.account names (an e-mail);
 * with none set, the sign-in ends as cancelled (ApiException 12501). TEMPORARY copy for the
 * achievements module; the subscription-sharing stand-ins own this class.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = System.getProperty("google.signin.account", "");
        if (email.isEmpty()) {
            return Tasks.forException(new ApiException(12501));
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
