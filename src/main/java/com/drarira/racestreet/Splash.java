/*
 * Launch activity that starts loading an AdMob interstitial as soon as it is created. SPLASH_DELAY
 * milliseconds later, on the main thread, it hands control to SplashConnectionRunnable for the
 * network check. The ad listener and the runnable both receive this activity, so they can reach
 * interstitialAd and loadInterstitial.
 */
package com.drarira.racestreet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tarzracing.ninegame.R;

public class Splash extends AppCompatActivity {

    // how long the splash screen shows before the network check
    static final long SPLASH_DELAY = 3000;

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new SplashAdListener(this));
        // Must come after the two lines above: loadInterstitial reads interstitialAd, and the
        // listener has to be set already to hear how the load ends.
        loadInterstitial();

        //check the network after the splash delay
        new Handler(Looper.getMainLooper()).postDelayed(new SplashConnectionRunnable(this), SPLASH_DELAY);
    }

    /**
     * Builds a request that marks the emulator as a test device, then starts loading it into the
     * shared interstitialAd; it may be called again later on the same field.
     */
    final void loadInterstitial() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        //load interstitial ad
        interstitialAd.loadAd(request);
    }
}
