// Stand-in for the ad network SDK's interstitial: loading reports it as loaded at once and showing
// reports it as displayed; nothing is drawn and nothing goes to a network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    /**
     * The context is unused here, unlike the SDK.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
