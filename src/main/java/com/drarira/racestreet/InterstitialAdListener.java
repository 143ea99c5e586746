package com.drarira.racestreet;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
    final Race race;

    InterstitialAdListener(Race race) {
        this.race = race;
    }

    @Override
    public void c() {
        //request for next interstitial ad
        race.loadInterstitial();
    }
}
