package com.drarira.racestreet;

import com.google.android.gms.ads.a_2;

class SplashAdListener extends a_2 {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void c() {
        splash.loadInterstitial();
    }
}
