/*
 * Sets up the start button, two banners and an interstitial, each with its own listener built on
 * this activity, and keeps connectivityManager and loadedAd as public fields. Back asks before
 * leaving; exitApp sends the user to the home screen.
 */
package com.varnitech.magicpuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.ui.DialogCancelListener;
import app.ui.DialogExitListener;
import app.ui.SplashAdListener;
import app.ui.SplashBannerListener;
import app.ui.SplashClickListener;
import app.ui.SplashInterstitialListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * The launcher: a start button that opens the menu, two banners, and an exit dialog on back.
 */
public class SplashActivity extends Activity {

    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public Ad loadedAd;
    private InterstitialAd interstitialAd;

    /**
     * Static accessor, as interstitialAd itself is private.
     */
    public static InterstitialAd getInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        findViewById(R.id.start_button).setOnClickListener(new SplashClickListener(this));
        AdView topBanner = findViewById(R.id.splash_banner_top);
        topBanner.setAdListener(new SplashBannerListener(this));
        // Each listener is set before its loadAd, so the result of the load has a receiver.
        topBanner.loadAd();
        AdView bottomBanner = findViewById(R.id.splash_banner_bottom);
        bottomBanner.setAdListener(new SplashAdListener(this));
        bottomBanner.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new SplashInterstitialListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by itself; only the dialog's
        // buttons act.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setPositiveButton(R.string.yes, new DialogExitListener(this))
                .setNegativeButton(R.string.no, new DialogCancelListener(this))
                .show();
    }

    /**
     * Leaves the app for the home screen; the process is left running.
     */
    public void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK opens home in its own task, apart from this app's.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
