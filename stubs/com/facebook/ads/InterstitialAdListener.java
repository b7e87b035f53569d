// Stand-in for the ad network SDK's InterstitialAdListener, as the app's listeners implement it.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
