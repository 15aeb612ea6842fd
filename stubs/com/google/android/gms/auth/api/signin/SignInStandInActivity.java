/*
 * Stand-in for the Google account chooser that Google Sign-In (com.google.android.gms:play-services-auth,
 * not served here) shows: it signs in the account that this device's setting names, without asking and
 * without any network. The setting is the shared preference "account" in "google_sign_in", else the
 * string resource google_sign_in_account; an empty one means no account, and the sign-in is cancelled.
 * The ID token it issues is "<server client id>|<e-mail>", which the Firebase Auth stand-in reads.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInStandInActivity extends Activity {

    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getResources().getIdentifier("google_sign_in_account", "string", getPackageName());
        String account = getSharedPreferences("google_sign_in", MODE_PRIVATE)
                .getString("account", resId == 0 ? "" : getString(resId));
        if (account == null || account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent().putExtra(EXTRA_EMAIL, account);
            String serverClientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
            if (serverClientId != null) {
                result.putExtra(EXTRA_ID_TOKEN, serverClientId + "|" + account);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
