package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.varnitech.magicpuzzle.PuzzleActivity;

/**
 * Records the loaded interstitial on the activity; the other callbacks only read the tag.
 */
public class PuzzleInterstitialListener implements InterstitialAdListener {

    public final PuzzleActivity activity;

    public PuzzleInterstitialListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        PuzzleActivity.getTag(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        PuzzleActivity.getTag(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        PuzzleActivity.getTag(activity);
        // The message is built but not logged or shown anywhere.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Interstitial ad failed to load: ");
        stringBuilder.append(error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        PuzzleActivity.getTag(activity);
        // Saving the loaded ad lets later code compare it against the interstitial.
        activity.loadedAd = ad;
    }

    @Override
    public void onAdClicked(Ad ad) {
        PuzzleActivity.getTag(activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        PuzzleActivity.getTag(activity);
    }
}
