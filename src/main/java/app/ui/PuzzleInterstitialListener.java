/*
 * Keeps the activity so that onAdLoaded can write the ad into its loadedAd field. No callback
 * resets that field on error or dismissal, so it holds the most recently loaded ad until other
 * code changes it.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.varnitech.magicpuzzle.PuzzleActivity;

/**
 * Records the loaded interstitial on the activity; the other callbacks do nothing.
 */
public class PuzzleInterstitialListener implements InterstitialAdListener {

    public final PuzzleActivity activity;

    public PuzzleInterstitialListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.loadedAd = ad;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
