// Stand-in for the InMobi ads SDK's interstitial ad (the served SDK has other calls, and no ad
// network is reached): showing it only records which placement was shown.
package com.a.a.a;

import android.app.Activity;
import android.util.Log;

public class k {

    private final Activity activity;

    public k(Activity activity) {
        this.activity = activity;
    }

    /** Shows the interstitial of the placement. */
    public void a(d_2 config) {
        Log.i(n.TAG, "interstitial " + config.placementId + " shown over " + activity.getLocalClassName());
    }
}
