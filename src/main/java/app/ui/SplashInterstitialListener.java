package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.varnitech.magicpuzzle.SplashActivity;

/**
 * Records the loaded interstitial on the activity; the other callbacks only read the tag.
 */
public class SplashInterstitialListener implements InterstitialAdListener {

    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        SplashActivity.getTag(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SplashActivity.getTag(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        SplashActivity.getTag(activity);
        // The message is built but not logged or shown anywhere.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Interstitial ad failed to load: ");
        stringBuilder.append(error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        SplashActivity.getTag(activity);
        activity.loadedAd = ad;
    }

    @Override
    public void onAdClicked(Ad ad) {
        SplashActivity.getTag(activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        SplashActivity.getTag(activity);
    }
}
