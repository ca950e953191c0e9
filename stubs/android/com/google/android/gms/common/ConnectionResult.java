package com.google.android.gms.common;

/**
 * Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
}
