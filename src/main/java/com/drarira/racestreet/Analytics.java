package com.drarira.racestreet;

import android.app.Application;
import android.content.Context;

import com.a.a.a.n;
import com.google.android.gms.analytics.r;

public class Analytics extends Application {

    private static com.google.android.gms.analytics.h tracker;

    private static r appTracker;

    public static r getTracker() {
        return appTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        n.a(getApplicationContext());
        tracker = com.google.android.gms.analytics.h.a((Context) this);
        appTracker = tracker.a("YOUR_ANALYTICS_TRACKING_ID");
        appTracker.a(true);
        appTracker.c(true);
        appTracker.b(true);


    }
}
