// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): there is no ad network, so
// every load fails.

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner view that layouts can hold; loadAd reports the failure to its listener.
 */
public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError());
        }
    }
}
