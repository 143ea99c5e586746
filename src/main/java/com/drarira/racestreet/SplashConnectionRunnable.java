/*
 * Runnable for Splash that checks connectivity once. With a network it starts Race, finishes the
 * splash and calls show on the splash's interstitialAd. Without one it only queues toasts and
 * leaves the splash open, with no retry here.
 */
package com.drarira.racestreet;

import android.content.Intent;
import android.widget.Toast;

class SplashConnectionRunnable implements Runnable {

    final Splash splash;

    SplashConnectionRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (NetworkChecker.isNetworkAvailable(splash)) {

            //internet or network available
            //jumping to Race Activity
            Intent i = new Intent(splash, Race.class);
            splash.startActivity(i);
            // finish comes before show, so show is called while the splash is already finishing.
            splash.finish();
            splash.interstitialAd.show();
        } else {
            //Internet or Network not available
            //displaying Toast message
            Toast.makeText(splash, "No internet connection!", Toast.LENGTH_LONG).show();
            // Together with the toast above, this queues six long toasts that alternate the two
            // messages.
            Toast.makeText(splash, "Please Check Internet! No internet connection!", Toast.LENGTH_LONG).show();
            Toast.makeText(splash, "No internet connection!", Toast.LENGTH_LONG).show();
            Toast.makeText(splash, "Please Check Internet! No internet connection!", Toast.LENGTH_LONG).show();
            Toast.makeText(splash, "No internet connection!", Toast.LENGTH_LONG).show();
            Toast.makeText(splash, "Please Check Internet! No internet connection!", Toast.LENGTH_LONG).show();
        }
    }
}
