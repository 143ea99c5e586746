/*
 * Main game activity: it hosts the game page in a WebView with a banner ad, an inline ad and
 * interstitials, and sends one analytics event on open. onCreate starts the interstitial countdown
 * and loads the first AdMob interstitial before the views are wired. FileChooserChromeClient fills
 * the package-private callback and camera-path fields, and onActivityResult uses them for request
 * code 1. onBackPressed shows ads and then an exit dialog.
 */
package com.drarira.racestreet;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a.a.a.d_2;
import com.a.a.a.e_2;
import com.a.a.a.g_2;
import com.a.a.a.k;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.tarzracing.ninegame.R;

public class Race extends AppCompatActivity {

    /**
     * Log tag also used by FileChooserChromeClient when the image file cannot be created.
     */
    @SuppressWarnings("unused")
    static final String TAG = Race.class.getSimpleName();

    private WebView webView;

    /**
     * Package-private so FileChooserChromeClient can show, update and hide it.
     */
    ProgressBar progressBar;

    /*
    for below Lollipop
     */
    private ValueCallback filePathCallback;


    /*
    for Lollipop
     */
    ValueCallback filePathCallbackLollipop;

    /**
     * ImagePath
     */
    String cameraImagePath;

    /**
     * Returned on releases before Lollipop when a capture result carries no data.
     */
    private Uri pendingCameraUri = null;

    //ad Holder
    k interstitialAdHolder;
    //ad configurations
    d_2 interstitialAdConfig, inlineAdConfig;

    //inline ad
    g_2 inlineAd;

    /**
     * Loaded here in onCreate and again by InterstitialAdListener after each close.
     */
    InterstitialAd interstitialAd;

    private InterstitialTimer interstitialTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set content view
        setContentView(R.layout.activity_my);

        /**
         * interstital ad
         */
        interstitialTimer = new InterstitialTimer(this, 30000, 1000);
        // 30000 ms with 1000 ms ticks gives about 30 ticks, each rebuilding the ad holder, before
        // onFinish calls it.
        interstitialTimer.start();

        //interstitial ad new
        interstitialAd = new InterstitialAd(this);
        //set ad unit id
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        //set listener
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        //admob request for loading ad
        loadInterstitial();

        //google analytics
        Analytics.getTracker().send(new HitBuilders.EventBuilder("ui", "open").setLabel("SampleShopPortal").build());
        /**
         * admob banner
         */
        //initialize adview
        AdView adView = findViewById(R.id.adView);
              //loading banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
               // The banner request has no test-device marking, unlike loadInterstitial.
               adView.loadAd(adRequest);



    /**
     * inmobi inline ad code
     */
        LinearLayout inMobiInlineAdContainer = findViewById(R.id.AdContainer1);
        
        
			// Fills the container and centres the inline ad inside it.
			RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

			// If the configuration call throws e_2, the inline ad is never added, and the rest of
			// onCreate still runs.
			try
			{
				inlineAdConfig = com.a.a.a.d_2.a("YOUR_INMOBI_INLINE_PLACEMENT_ID");
				inlineAd = new g_2(this);
				inlineAd.a(inlineAdConfig);
				inMobiInlineAdContainer.addView(inlineAd, adLayoutParams);
			} catch (e_2 e)
			{
				e.printStackTrace();
			}
		

        //set webview
        webView = findViewById(R.id.webView1);
        //initialize progress bar
        progressBar = findViewById(R.id.progressBar);


        //set WebView
        webView.getSettings().setAllowFileAccess(true);

        //load street racing URL
        webView.loadUrl("http://games.example/en/street-racing-mania/index.html");

        /**
         * webview setting
         */

        //WebViewClient
        webView.setWebViewClient(new RaceWebViewClient());
        //javascript enabled
        webView.getSettings().setJavaScriptEnabled(true);
        //WebChrome Client
        webView.setWebChromeClient(new FileChooserChromeClient(this));


    }

    /**
     * Shared by onCreate and InterstitialAdListener; the emulator is marked as a test device, so
     * it gets test ads.
     */
    final void loadInterstitial() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        //load interstitial ad
        interstitialAd.loadAd(request);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write this activity's ad fields after it is
        // destroyed.
        interstitialTimer.cancel();
        super.onDestroy();
    }

    /**
     * Routes chooser results to the callback for the running release: a single Uri before
     * Lollipop, an array of Uri from Lollipop on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        //File Choosers

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 1) {
                // With no pending callback nothing is waiting, so the result is dropped.
                if (null == filePathCallback) {
                    return;
                }

                Uri result = null;

                try {
                    if (resultCode == RESULT_OK) {
                        //fall back to the stored camera uri when no data is returned
                        result = data == null ? pendingCameraUri : data.getData();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "activity :" + e,
                            Toast.LENGTH_LONG).show();
                }

                // A null result, from a cancel or an exception, is still delivered so the page's
                // file input can be used again; clearing the field afterwards keeps it from being
                // answered twice.
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Other request codes, or no waiting callback, fall through to the default handling.
            if (requestCode != 1 || null == filePathCallbackLollipop) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            Uri[] results = null;

            //Check if response is positive or negative
            if (resultCode == RESULT_OK) {
                // A camera shot written to EXTRA_OUTPUT comes back with no data, so the stored
                // file: path is parsed into a one-element array instead.
                if (data == null) {
                    //In case we were using a Camera, Uri will be null. We need to check for this
                    //and use the path were we were saving the image from the camera
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // Null results tell the page the pick was cancelled; clearing the field lets the next
            // onShowFileChooser start clean.
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        }
    }

    @Override
    public void onBackPressed() {

        // Back shows the AdMob interstitial and calls the holder with its configuration before the
        // exit dialog appears.
        interstitialAd.show();
        interstitialAdHolder.a(interstitialAdConfig);

        //alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hope you enjoyed the game :)");
        builder.setMessage("Do you want to Exit?");
        // Yes goes to ExitClickListener; No only cancels the dialog.
        builder.setPositiveButton("Yes",
                new ExitClickListener(this));
        builder.setNegativeButton("No",
                new CancelClickListener(this));
        builder.create().show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates fragment_my and adds no behaviour of its own.
     */
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_my, container,
                    false);
            return rootView;
        }
    }

    /**
     * Inflates fragment_ad; onActivityCreated adds nothing beyond the superclass.
     */
    public static class AdFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_ad, container, false);
            return rootView;
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

        }

    }

}
