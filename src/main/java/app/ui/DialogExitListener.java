package app.ui;

import android.content.DialogInterface;

import com.varnitech.magicpuzzle.SplashActivity;

public class DialogExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public DialogExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reference equality checks that the loaded ad is this same interstitial object.
        // Show the interstitial before leaving only when it is the ad that has loaded
        if (activity.loadedAd == SplashActivity.getInterstitialAd(activity)) {
            SplashActivity.getInterstitialAd(activity).show();
            activity.finish();
        }
        else {
            activity.exitApp();
        }
    }
}
