/*
 * Application subclass that runs once when the process starts: it calls n.a with the application
 * context, then builds one Google Analytics tracker kept in a static field so any activity can
 * send hits through getTracker.
 */
package com.drarira.racestreet;

import android.app.Application;

import com.a.a.a.n;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Analytics extends Application {

    private static GoogleAnalytics googleAnalytics;

    private static Tracker appTracker;

    /**
     * Returns null until onCreate has run, because appTracker is only assigned there; Race reads
     * it in its own onCreate, which runs after this.
     */
    public static Tracker getTracker() {
        return appTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        n.a(getApplicationContext());
        googleAnalytics = GoogleAnalytics.getInstance(this);
        appTracker = googleAnalytics.newTracker("YOUR_ANALYTICS_TRACKING_ID");
        appTracker.enableExceptionReporting(true);
        appTracker.enableAdvertisingIdCollection(true);
        appTracker.enableAutoActivityTracking(true);


    }
}
