/*
 * Creates an offscreen WebView with JavaScript enabled and registers a single Delegate both as its
 * page client and as its window.gartetro_sdk bridge. get stores the callback and loads the page.
 * Each class layer adds one part: CallbackDelegate routes consent and error events to the current
 * Callback, UrlLoadingClient sends the request-based URL override through the string check, and
 * Delegate adds the API 23 error overloads.
 */
package com.gartetro.iab.internal.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.gartetro.iab.GartetroCMPConfig;

public class ConsentClient {

    /**
     * Read each time an event arrives, so a later get redirects later events; while it is null,
     * events are dropped.
     */
    public Callback callback;

    public final WebView webView;

    public ConsentClient(Context context, GartetroCMPConfig config) {

        // The application context keeps the WebView from holding an Activity.
        this.webView = new WebView(context.getApplicationContext());

        Delegate delegate = new Delegate(context, webView, config);

        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the delegate as window.gartetro_sdk.
        webView.addJavascriptInterface(delegate, "gartetro_sdk");
        // Using one object for both roles means bridge calls and page callbacks share the same
        // csReady flag and handler.
        webView.setWebViewClient(delegate);

    }


    public final class Delegate extends UrlLoadingClient {

        public Delegate(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @TargetApi(23)
        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error responses such as a 404 also go through handleError, which filters out
            // favicon failures.
            this.handleError(request.getUrl().toString());
        }

        @TargetApi(23)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            this.handleError(request.getUrl().toString());
        }

    }

    public class UrlLoadingClient extends CallbackDelegate {

        public UrlLoadingClient(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the newer overload into the same string-based check as the deprecated one.
            return this.handleOverrideUrlLoading(view, String.valueOf(request.getUrl()));
        }

    }

    public class CallbackDelegate extends CSWebViewDelegate {

        public CallbackDelegate(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        public final void receivedConsent(String jsonPreferences) {
            // Read into a local once, so the null check and the call use the same reference.
            Callback callback = ConsentClient.this.callback;

            if (callback != null) {
                callback.receivedConsent(jsonPreferences);
            }
        }

        @Override
        public final void onError(String description) {
            Callback callback = ConsentClient.this.callback;

            if (callback != null) {
                callback.onError(description);
            }
        }

    }

    public interface Callback {

        void receivedConsent(String jsonPreferences);

        void onError(String description);

    }

    public void get(String resolvedUrl, Callback callback) {
        // The callback is set before loadUrl so events from this load reach it.
        this.callback = callback;
        this.webView.loadUrl(resolvedUrl);
    }



}
