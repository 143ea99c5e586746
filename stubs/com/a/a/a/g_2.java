// Stand-in for the InMobi ads SDK's inline (banner) ad view (the served SDK has other calls, and no
// ad network is reached): an empty view that only records which placement it was asked to load.
package com.a.a.a;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class g_2 extends View {

    public g_2(Context context) {
        super(context);
    }

    /** Loads the inline ad of the placement. */
    public void a(d_2 config) {
        Log.i(n.TAG, "inline ad " + config.placementId + " requested");
    }
}
