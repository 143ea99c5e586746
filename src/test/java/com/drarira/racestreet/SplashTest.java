/*
 * Robolectric tests of Splash. Each test sets the WIFI and MOBILE network states, launches Splash
 * as the launcher activity and advances the main looper by SPLASH_DELAY so the delayed network
 * check runs. The outcome is then read from the started-activity queue, the toasts and the log
 * lines. networks and logged are package-visible because RaceTest reuses logged.
 */
package com.drarira.racestreet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Robolectric's own networks have no type names: name WIFI and MOBILE, each up or down. */
    static void networks(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network(cm, ConnectivityManager.TYPE_WIFI, "WIFI", wifi);
        network(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile);
    }

    private static void network(ConnectivityManager cm, int type, String name, boolean up) {
        // Subtype 0 and isAvailable true are the same for every network, so the connected state is
        // the only thing that differs between up and down.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // No public setter exists for the type name, so the private field is written by
        // reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        // Replaces the info for this type, so calling networks again changes the state on a
        // running activity.
        shadowOf(cm).setNetworkInfo(type, info);
    }

    static boolean logged(String tag, String text) {
        // Matches any message under the tag that contains text anywhere, searching everything
        // logged so far in the test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advances virtual time by exactly SPLASH_DELAY, the moment the posted network check falls
        // due, so the check has run before launch returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_DELAY));
        return splash;
    }

    @Test
    public void launchWithNetworkOpensRace() {
        networks(true, false);
        Splash splash = launch();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The root of the splash layout is a TextView whose text is Race.
        assertEquals("Race", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(Race.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.interstitialAd.isLoading());
        // Opening Race also tries to show the interstitial, which has not loaded yet and only logs
        // so.
        assertTrue(logged("Ads", "The interstitial has not loaded."));
    }

    @Test
    public void launchWithoutNetworkToastsAndStays() {
        networks(false, false);
        Splash splash = launch();

        assertEquals("Please Check Internet! No internet connection!", ShadowToast.getTextOfLatestToast());
        // The no-network path shows exactly six toasts, the last one with this text, so changing
        // how often it repeats fails here.
        assertEquals(6, ShadowToast.shownToastCount());
        // Without a network Splash neither starts Race nor finishes, which leaves the user on the
        // splash screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void closedInterstitialLoadsTheNext() {
        networks(false, false);
        Splash splash = launch();

        splash.interstitialAd.getAdListener().onAdClosed();

        // The first load is still running, so the reload that the closed ad triggers is refused
        // with this log line, which proves the reload was called.
        assertTrue(logged("Ads", "Loading already in progress"));
    }

    @Test
    public void networkIsAvailableWhenWifiOrMobileIsConnected() {
        networks(false, false);
        Splash splash = launch();
        // The same activity serves as context while networks switches states: either connected
        // type is enough, and none gives false.
        networks(true, false);
        assertTrue(NetworkChecker.isNetworkAvailable(splash));
        networks(false, true);
        assertTrue(NetworkChecker.isNetworkAvailable(splash));
        networks(false, false);
        assertFalse(NetworkChecker.isNetworkAvailable(splash));
    }
}
