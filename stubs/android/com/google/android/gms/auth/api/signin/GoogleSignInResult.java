// Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).

package com.google.android.gms.auth.api.signin;

/**
 * Successful when it holds an account.
 */
public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
