/*
 * Robolectric tests of the Race activity. Each test gets a fresh, fully set-up Race from openRace
 * and inspects it through its WebView's shadow, the started-activity queues, the dialog shadow and
 * the log. Ad and analytics outcomes are read from log lines through SplashTest.logged, because
 * the InMobi-tagged ad classes here only write log lines. Tests that depend on timers advance the
 * main looper's virtual clock instead of waiting.
 */
package com.drarira.racestreet;

import static com.drarira.racestreet.SplashTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.a.a.a.g_2;
import com.google.android.gms.ads.AdView;
import com.tarzracing.ninegame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {

    /**
     * The page Race must load first; failedLoadIsTriedAgainOnlyOnce also reports it as the URL
     * that failed.
     */
    private static final String GAME_URL = "http://games.example/en/street-racing-mania/index.html";

    private Race race;
    private WebView webView;
    private ShadowWebView web;
    /**
     * Filled by the chooser callback in openChooser; called tells a callback given null (called
     * true, received null) apart from no callback at all.
     */
    private Uri[] received;
    private boolean called;

    @Before
    public void openRace() {
        // Set before the activity is built, so the analytics hit sent while Race starts counts as
        // loggable at DEBUG under the GAv4 tag.
        ShadowLog.setLoggable("GAv4", Log.DEBUG);
        // setup() drives create, start, post-create, resume and visible, so views, web clients and
        // ads are in place before any test body runs.
        race = Robolectric.buildActivity(Race.class).setup().get();
        webView = race.findViewById(R.id.webView1);
        web = shadowOf(webView);
    }

    @Test
    public void opensTheGameWithItsAdsAndAnalytics() throws InterruptedException {
        assertNotNull(Analytics.getTracker());
        assertEquals(GAME_URL, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getAllowFileAccess());
        assertTrue(web.getWebViewClient() instanceof RaceWebViewClient);
        assertTrue(web.getWebChromeClient() instanceof FileChooserChromeClient);
        assertTrue(((AdView) race.findViewById(R.id.adView)).isLoading());
        // The first child of AdContainer1 is the inline ad view Race adds in code, and its
        // placement id appears in the InMobi log line checked next.
        assertTrue(((ViewGroup) race.findViewById(R.id.AdContainer1)).getChildAt(0) instanceof g_2);
        assertTrue(logged("InMobi", "inline ad YOUR_INMOBI_INLINE_PLACEMENT_ID requested"));
        assertTrue(race.interstitialAd.isLoading());
        // Analytics hands its hits on from a thread of its own
        for (int i = 0; i < 100 && !logged("GAv4", "ea=open, ec=ui, el=SampleShopPortal"); i++) {
            // Polls at most 100 times, 100 ms apart, so it waits about ten seconds before the
            // final assert fails.
            Thread.sleep(100);
        }
        assertTrue(logged("GAv4", "ea=open, ec=ui, el=SampleShopPortal"));
    }

    @Test
    public void progressBarFollowsThePageAndHidesWhenDone() {
        FileChooserChromeClient chrome = (FileChooserChromeClient) web.getWebChromeClient();
        // Progress 100 hides the bar, and a lower value afterwards shows it again with that value,
        // so the bar follows the latest call.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, race.progressBar.getVisibility());
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, race.progressBar.getVisibility());
        assertEquals(40, race.progressBar.getProgress());
    }

    @Test
    public void gameLinksStayInsideAndOthersOpenOutside() {
        RaceWebViewClient client = (RaceWebViewClient) web.getWebViewClient();
        // Links on games.example or a subdomain of it, in any letter case, return false: the
        // WebView loads them itself and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://games.example/other.html"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.Games.example/"));
        assertNull(shadowOf(race).getNextStartedActivity());

        // A host that only ends in the same letters, like mygames.example, is taken out of the
        // WebView and sent as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://mygames.example/"));
        Intent outside = shadowOf(race).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("http://mygames.example/"), outside.getData());

        // a link that no installed app opens leaves the game as it is
        shadowOf(race.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw when nothing resolves the link. The
        // client still returns true without the exception escaping, so the WebView does not load
        // the link.
        assertTrue(client.shouldOverrideUrlLoading(webView, "nosuchapp:race"));
    }

    @Test
    public void failedLoadIsTriedAgainOnlyOnce() {
        RaceWebViewClient client = (RaceWebViewClient) web.getWebViewClient();
        // Loading about:blank first makes a retry visible. After the first error the last URL is
        // GAME_URL again; after the second error it stays about:blank.
        webView.loadUrl("about:blank");
        client.onReceivedError(webView, -2, "failed", GAME_URL);
        assertEquals(GAME_URL, web.getLastLoadedUrl());
        webView.loadUrl("about:blank");
        client.onReceivedError(webView, -2, "failed", GAME_URL);
        assertEquals("about:blank", web.getLastLoadedUrl());
    }

    /** Opens the chooser from the page, with a camera app on the device. */
    private Intent openChooser() {
        // A ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report a camera app,
        // which the chooser tests expect to find offered as an initial intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(race.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The callback records that it ran and what it got. Both fields start false and null in
        // each test, because JUnit makes a new instance per test.
        ValueCallback<Uri[]> callback = value -> {
            called = true;
            received = value;
        };
        // The params are null, so the client must build its chooser without FileChooserParams.
        // Returning true tells the WebView that the client will answer the callback.
        assertTrue(web.getWebChromeClient().onShowFileChooser(webView, callback, null));
        // The chooser is started for a result, so it is taken from the for-result queue, not from
        // getNextStartedActivity.
        return shadowOf(race).getNextStartedActivityForResult().intent;
    }

    @Test
    public void chooserOffersCameraAndPickerAndHandsOnThePickedImage() {
        Intent chooser = openChooser();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Image Chooser", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the image picker as EXTRA_INTENT and puts the camera intent first
        // among EXTRA_INITIAL_INTENTS.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Uri picked = Uri.parse("content://media/external/images/1");
        // receiveResult sends the result to Race.onActivityResult with the request code the
        // chooser was started with. RESULT_OK with data gives the callback that data Uri as a
        // one-element array.
        shadowOf(race).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received);
    }

    @Test
    public void chooserResultWithoutDataCancelledOrForAnotherRequest() {
        Intent chooser = openChooser();
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The photo Uri that Race put into the capture intent as EXTRA_OUTPUT; a result with no
        // data must fall back to it.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Request code 2 is not the chooser's (the next call shows the chooser uses 1), so the
        // callback is left untouched.
        race.onActivityResult(2, Activity.RESULT_OK, null);
        assertFalse(called);

        race.onActivityResult(1, Activity.RESULT_OK, null);
        // With no data Intent the callback gets a file: Uri of the photo path; for example, the
        // path /x/y.jpg gives file:/x/y.jpg.
        assertArrayEquals(new Uri[]{Uri.parse("file:" + photo.getPath())}, received);

        openChooser();
        race.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // called is already true from the previous answer, so the null in received is what shows
        // that the cancel reached the callback with null.
        assertTrue(called);
        assertNull(received);
    }

    @Test
    public void timerPreparesTheInMobiInterstitialAndShowsItAtTheEnd() {
        // After one second of virtual time the InMobi interstitial holder and its config exist but
        // nothing is shown. The show comes after more than 1 and at most 31 seconds of main-looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(race.interstitialAdHolder);
        assertNotNull(race.interstitialAdConfig);
        assertFalse(logged("InMobi", "interstitial YOUR_INMOBI_INTERSTITIAL_PLACEMENT_ID shown"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(logged("InMobi", "interstitial YOUR_INMOBI_INTERSTITIAL_PLACEMENT_ID shown"));
    }

    @Test
    public void closedInterstitialLoadsTheNext() {
        // Closing the AdMob ad starts a new load. The load from onCreate is still running, so the
        // Ads SDK logs that loading is already in progress, which proves the reload was called.
        race.interstitialAd.getAdListener().onAdClosed();
        assertTrue(logged("Ads", "Loading already in progress"));
    }

    private AlertDialog pressBack() {
        // Back must answer with a confirmation dialog, and the latest AlertDialog shown is taken
        // to be that dialog.
        race.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backShowsInterstitialsThenYesExits() {
        AlertDialog dialog = pressBack();
        // Back tries both interstitials: the AdMob one only logs that it has not loaded, and the
        // InMobi one is shown.
        assertTrue(logged("Ads", "The interstitial has not loaded."));
        assertTrue(logged("InMobi", "interstitial YOUR_INMOBI_INTERSTITIAL_PLACEMENT_ID shown"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog buttons reach their listener through a main-thread message, so the looper is
        // idled before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(race.isFinishing());
    }

    @Test
    public void backThenNoOnlyClosesTheDialog() {
        AlertDialog dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No must dismiss the dialog and leave Race running.
        assertFalse(dialog.isShowing());
        assertFalse(race.isFinishing());
    }

    @Test
    public void optionsMenuHasSettings() {
        RoboMenu menu = new RoboMenu(race);
        // RoboMenu lets the menu be inflated with no action bar; selecting Settings must return
        // true, meaning it was handled.
        assertTrue(race.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(race.onOptionsItemSelected(settings));
    }

    @Test
    public void fragmentsShowTheirLayouts() {
        // Both fragments are found by their layout ids. The AdView found through the activity must
        // be the very one inside AdFragment's view, so the banner lives in that fragment.
        Race.AdFragment ads = (Race.AdFragment) race.getSupportFragmentManager().findFragmentById(R.id.adFragment);
        assertSame(race.findViewById(R.id.adView), ads.getView().findViewById(R.id.adView));
        Race.PlaceholderFragment placeholder =
                (Race.PlaceholderFragment) race.getSupportFragmentManager().findFragmentById(R.id.placeholderFragment);
        assertNotNull(placeholder.getView());
    }
}
