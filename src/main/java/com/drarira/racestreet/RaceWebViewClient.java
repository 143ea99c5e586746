/*
 * Keeps navigation to the game host and its subdomains inside the WebView and hands every other
 * URL to an external app. A failed load is retried once per client instance.
 */
package com.drarira.racestreet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RaceWebViewClient extends WebViewClient {

    private static final String GAME_HOST = "games.example";

    /**
     * Set after the first retry, so later errors on this client never trigger another reload.
     */
    private boolean fallbackLoaded;
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if(!fallbackLoaded) {
            view.loadUrl(failingUrl);
            fallbackLoaded = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String host = Uri.parse(url).getHost();

        // Matches the exact host or a dot-prefixed suffix, so a subdomain of GAME_HOST stays
        // inside, while a host that merely ends with the same letters without the dot goes out.
        if (host != null && (host.equalsIgnoreCase(GAME_HOST)
                || host.toLowerCase(java.util.Locale.ROOT).endsWith("." + GAME_HOST))) {
            //link on the game site, so load within the WebView
            return false;
        }
        //This is an external link, load it into an external browser
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        Context context = view.getContext();
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //no installed app opens this link, so stay on the game
        }
        // Returns true in both outcomes, so the WebView never loads an external URL itself.
        return true;
    }
}
