// Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).

package com.google.android.gms.common.api;

/**
 * Every result here is complete at once.
 */
public class OptionalPendingResult<R> {

    private final R result;

    public OptionalPendingResult(R result) {
        this.result = result;
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
