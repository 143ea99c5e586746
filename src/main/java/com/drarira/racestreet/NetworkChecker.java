/*
 * Reports whether the device has a connected Wi-Fi or mobile network by scanning every network the
 * ConnectivityManager lists. SplashConnectionRunnable uses the answer to choose between opening
 * Race and warning the user.
 */
package com.drarira.racestreet;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nwInfo = connectivityManager.getAllNetworkInfo();
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;

        // Types are matched by name ignoring case, so other types never count; one connected
        // network of either kind is enough to return true.
        for (NetworkInfo nwInfoinfo : nwInfo) {
            if (nwInfoinfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (nwInfoinfo.isConnected()) {
                    wifiAvailable = true;
                }
            }
            if (nwInfoinfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (nwInfoinfo.isConnected()) {
                    mobileAvailable = true;
                }
            }
        }
        return (wifiAvailable || mobileAvailable) ? true : false;
    }
}
