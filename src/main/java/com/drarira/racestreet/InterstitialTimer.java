/*
 * Countdown that Race starts for 30 seconds with one-second ticks. Each tick stores a new k holder
 * and a d_2 configuration in Race's fields. On finish, the holder is called with the last stored
 * configuration.
 */
package com.drarira.racestreet;

import android.os.CountDownTimer;

import com.a.a.a.d_2;
import com.a.a.a.e_2;
import com.a.a.a.k;

class InterstitialTimer extends CountDownTimer {
    final Race race;

    InterstitialTimer(Race race, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.race = race;
    }

    @Override
    public void onFinish() {
        race.interstitialAdHolder.a(race.interstitialAdConfig);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //Initialize interstitial ad holder.
        race.interstitialAdHolder = new k(race);
        //Initialize interstitial ad configuration.
        try {
            //Initialize interstitial ad configuration with placement id.
            race.interstitialAdConfig = d_2.a("YOUR_INMOBI_INTERSTITIAL_PLACEMENT_ID");
        } catch (e_2 e) {
            // When the configuration call throws, interstitialAdConfig keeps its previous value.
            e.printStackTrace();
        }
    }
}
