/*
 * Serves as both the WebViewClient and the JavaScript bridge object for the consent page. The
 * constructor gathers the bundled script, custom style, JSON config and stored preferences up
 * front. When a page finishes loading, the style is injected. The page then calls emit: "jsready"
 * pushes the config and preferences in, "csready" sets csReady, and "onPreferenceExpressed" passes
 * the JSON to receivedConsent. URL loads are split three ways: consent: links are handled in
 * place, hosts outside gartetro.com go to openExternalLink, and the rest load normally.
 */
package com.gartetro.iab.internal.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.AssetReader;
import com.gartetro.iab.sdk.R;

import java.util.Locale;

public abstract class CSWebViewDelegate extends WebViewClient {

    public final WebView webView;
    public final GartetroCMPConfig config;
    public final String jsonConfig;
    public final String preferencesJson;
    public final String javascript;
    public final String customStyle;
    /**
     * Bound to the looper of the thread that builds the delegate. JavascriptInterface methods are
     * called on a WebView background thread, so every bridge call is posted here before it touches
     * subclass code.
     */
    public final Handler handler = new Handler();
    /**
     * Starts false and is set only by the "csready" event; nothing here sets it back to false.
     */
    public boolean csReady;

    public CSWebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
        this.webView = webView;
        this.config = config;
        AssetReader assets = new AssetReader(context);
        this.javascript = assets.loadRawResource(R.raw.gartetro_javascript);
        this.customStyle = GartetroCMPInternal.getCustomStyle(config);
        this.jsonConfig = GartetroCMPInternal.getJsonConfig(config);
        // Line breaks are flattened because this JSON is written straight into the setPreference
        // call.
        this.preferencesJson = new InternalCMPStorage(context).getPreferencesJson().replaceAll("([\r\n])", " ");
    }

    /**
     * called when loading a resource of the consent page has failed
     *
     * @param error the failing url
     */
    public void onError(String error) {
    }

    /**
     * called when a consent/preference has been expressed by the user
     *
     * @param preferencesJson the preferences selected by the user in JSON format
     */
    public abstract void receivedConsent(String preferencesJson);

    public void openLink(String uri) {
    }

    public void openExternalLink(Uri uri) {
    }

    public void onLargePopup() {
    }

    public void onSmallPopup() {
    }

    public final void injectScript(final String script) {
        // The whole bundled script text is prepended to every snippet, so each evaluation runs the
        // two together.
        final String finalScript = javascript + " " + script;
        webView.evaluateJavascript(finalScript, null);
    }

    /**
     * returns true if the consent can be accepted, false otherwise
     */
    public boolean canAccept() {
        // canAccept and canClose are exact opposites; for example, with acceptIfDismissed true and
        // csReady false, canAccept is false and canClose is true.
        return config.getAcceptIfDismissed() && csReady;
    }

    /**
     * returns true if the notice can be closed, false otherwise
     */
    public boolean canClose() {
        return !config.getAcceptIfDismissed() || !csReady;
    }

    public boolean checkPreventDismissWhenLoaded() {
        // The prevent-dismiss setting only takes effect once the page has sent "csready".
        return csReady && config.getPreventDismissWhenLoaded();
    }

    public boolean getPreventDismissWhenLoaded() {
        return config.getPreventDismissWhenLoaded();
    }

    public void closeNotice() {
        injectScript("window.closeNotice();");
    }


    public boolean handleOverrideUrlLoading(WebView view, String url) {

        // Returning false lets the WebView load the URL itself; a URL that cannot be parsed is
        // also left to the WebView.
        if (url == null) return false;

        Uri uri = null;

        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return false;
        }

        // consent: URLs are never loaded. Only the host "link" does anything, passing the decoded
        // url query parameter to openLink; other hosts are silently consumed.
        if ("consent".equals(uri.getScheme())) {

            if ("link".equalsIgnoreCase(uri.getHost())) {
                this.openLink(uri.getQueryParameter("url"));
            }
            return true;

        } else if (!isGartetroHost(uri.getHost())) {

            this.openExternalLink(uri);
            return true;

        } else {

            // Only gartetro.com and its subdomains stay inside the WebView.
            return false;

        }

    }

    private static boolean isGartetroHost(String host) {
        if (host == null) return false;
        String lowerCaseHost = host.toLowerCase(Locale.ROOT);
        // Suffix check on ".gartetro.com" keeps lookalikes such as eviliubenda.com from matching.
        return lowerCaseHost.equals("gartetro.com") || lowerCaseHost.endsWith(".gartetro.com");
    }

    public void handleError(String failingUrl) {
        // Failures on any URL containing favicon.ico are not reported.
        if (!failingUrl.contains("favicon.ico")) {
            this.onError(failingUrl);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("GartetroIAB", "Page finished: " + url);
        if (customStyle != null) {
            // The style is wrapped in a single-quoted JavaScript string, so each ' becomes \'; for
            // example, font-family:'A' is injected as font-family:\'A\'.
            final String inject = "sdk_injectStyle('" + customStyle.replace("'", "\\'") + "');";
            this.injectScript(inject);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("GartetroIAB", "Page started: " + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("GartetroIAB", "Received Error for url " + failingUrl + ": " + description);
        handleError(failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("GartetroIAB", "SSL Error for url " + error.getUrl() + ": " + error.toString());
        handleError(error.getUrl());
    }

    @JavascriptInterface
    public void largePopup() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                onLargePopup();
            }
        });
    }

    @JavascriptInterface
    public void smallPopup() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                onSmallPopup();
            }
        });
    }

    @JavascriptInterface
    public void emit(final String event) {
        // Forwards a null param, which is fine for "jsready" and "csready".
        this.emit(event, null);
    }

    @JavascriptInterface
    public void emit(final String event, final String param) {
        Log.d("GartetroIAB", "emit: event=" + event + ", param=" + param);

        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("GartetroIAB", "received event from JS: " + event);
                // Event names other than the three below are ignored.
                switch (event) {
                    case "onPreferenceExpressed":
                        Log.d("GartetroIAB", "Preference expressed:\n" + param);
                        receivedConsent(param);
                        break;

                    case "jsready":
                        Log.d("GartetroIAB", "JS ready");
                        Log.d("GartetroIAB", "setting CS Configuration: " + jsonConfig);

                        // When consent must be collected again, setPreference is called with no
                        // argument, so the stored preferences are withheld from the page.
                        if (GartetroCMP.shouldGetConsentForInvalidateConsentBefore()) {
                            injectScript("window.setCSConfiguration(" + jsonConfig + ");window.setPreference();");
                        } else {
                            injectScript("window.setCSConfiguration(" + jsonConfig + ");window.setPreference(" + preferencesJson + ");");
                        }

                        break;

                    case "csready":
                        csReady = true;
                        break;
                }
            }
        });
    }

}
