/*
 * Ad listener for the puzzle screen whose callbacks all do nothing, so loads, errors, clicks and
 * impressions are ignored. The activity argument is not stored.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.varnitech.magicpuzzle.PuzzleActivity;

public class PuzzleAdListener implements AdListener {

    public PuzzleAdListener(PuzzleActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
