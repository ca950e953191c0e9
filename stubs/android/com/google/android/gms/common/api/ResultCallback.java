// Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).

package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
