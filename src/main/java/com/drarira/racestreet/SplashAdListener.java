/*
 * Ad listener for Splash that calls splash.loadInterstitial each time an ad is closed.
 */
package com.drarira.racestreet;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.loadInterstitial();
    }
}
