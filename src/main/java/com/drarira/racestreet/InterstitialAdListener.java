/*
 * Interstitial listener for Race that asks Race to load the next ad once the current one closes.
 */
package com.drarira.racestreet;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final Race race;

    InterstitialAdListener(Race race) {
        this.race = race;
    }

    @Override
    public void onAdClosed() {
        //request for next interstitial ad
        race.loadInterstitial();
    }
}
