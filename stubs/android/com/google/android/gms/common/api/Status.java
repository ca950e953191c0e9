package com.google.android.gms.common.api;

/**
 * Stand-in for Google sign-in and Play services (a sign-in service, not rebuilt here).
 */
public class Status {
}
