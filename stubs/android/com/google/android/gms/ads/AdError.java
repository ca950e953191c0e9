package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): there is no ad network, so every load fails.
 */
public class AdError {
}
