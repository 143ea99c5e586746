// Stand-in for the InMobi ads SDK's entry point (the served SDK has other calls): it only records
// that the SDK was started, so that the app's code runs; no ad network is reached.
package com.a.a.a;

import android.content.Context;
import android.util.Log;

public final class n {

    static final String TAG = "InMobi";

    private n() {
    }

    /** Starts the SDK. */
    public static void a(Context context) {
        Log.i(TAG, "SDK started for " + context.getPackageName());
    }
}
