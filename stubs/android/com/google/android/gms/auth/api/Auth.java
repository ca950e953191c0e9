// Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).

package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Status;

/**
 * There is no Google account service here: the sign-in intent asks the host for an account, and
 * the intent that comes back holds it as the extras "id", "displayName" and "email". No account is
 * made up here.
 */
public final class Auth {

    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";

    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        /**
         * Succeeds only when the intent carries an account.
         */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra("id") == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("id"),
                    data.getStringExtra("displayName"), data.getStringExtra("email")));
        }

        /**
         * No account is cached here, so the silent sign-in completes without one.
         */
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            return new OptionalPendingResult<>(new GoogleSignInResult(null));
        }

        public OptionalPendingResult<Status> signOut(GoogleApiClient client) {
            return new OptionalPendingResult<>(new Status());
        }

        public OptionalPendingResult<Status> revokeAccess(GoogleApiClient client) {
            return new OptionalPendingResult<>(new Status());
        }
    }
}
