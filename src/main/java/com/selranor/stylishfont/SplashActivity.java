/*
 * Shows a splash layout while an interstitial ad loads, then opens MenuActivity after a fixed
 * delay, either at once or after the ad closes. The Handler made in onCreate links the delayed
 * SplashRunnable to onDestroy, which clears every pending message so a destroyed splash starts
 * nothing. Both navigation paths finish the splash after starting the menu.
 */
package com.selranor.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Plain Activity with no app bar; its only job is timing the hand-off to the menu.
 */
public class SplashActivity extends Activity {

    private InterstitialAd mInterstitialAd;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_stylish_text_typing));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Waits 4000 ms, giving the interstitial time to load before deciding whether to show it.
        mHandler = new Handler();
        mHandler.postDelayed(new SplashRunnable(), 4000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the wait, so the menu doesn't open after the user left.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class SplashRunnable implements Runnable{

        @Override
        public void run() {
            // If the ad has loaded, navigation waits until the ad is closed; otherwise it goes
            // straight to the menu.
            if (mInterstitialAd.isLoaded()) {
                // Navigation now waits on AdClosedListener; until the ad is dismissed the splash
                // stays open.
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdClosedListener());
            } else {
                startActivity(new Intent(getApplicationContext(), MenuActivity.class));
                // Finishing the splash keeps back from returning to it.
                finish();
            }
        }

        class AdClosedListener extends AdListener {
            @Override
            public void onAdClosed() {
                // Same start-then-finish as the no-ad branch, run from the ad's close callback
                // instead of the timer.
                startActivity(new Intent(getApplicationContext(), MenuActivity.class));
                finish();
                super.onAdClosed();
            }
        }
    }
}
