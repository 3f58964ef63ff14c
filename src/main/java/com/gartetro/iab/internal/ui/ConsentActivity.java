/*
 * Hosts the consent page in a WebView that fills the activity window, which is sized either as a
 * bottom sheet or as full screen. onCreate stops unless the SDK is initialized. It then builds a
 * delegate that serves both as the page's JavaScript bridge and as its WebViewClient, and loads
 * the URL built from the SDK's config, storage and the requested action. Saving the expressed
 * preferences closes the activity, and so does any error. The back key is routed through the
 * delegate.
 */
package com.gartetro.iab.internal.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.internal.client.CSWebViewDelegate;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;

/**
 * Shows the consent page (notice, preferences, vendors or cookie policy, by action) and saves the
 * preferences the user expresses there. The small popup sits at the bottom of the screen; the page
 * asks to grow it to full screen (largePopup).
 */
public class ConsentActivity extends Activity {

    public static final String EXTRA_ACTION = "com.gartetro.iab.action";
    public static final String EXTRA_SMALL = "com.gartetro.iab.small";

    public WebView webView;
    public CSWebViewDelegate delegate;

    public static Intent newIntent(Context context, String action, boolean makeSmall) {
        Intent intent = new Intent(context, ConsentActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_SMALL, makeSmall);
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config and storage come from the SDK's static state, so without initialization there
        // is nothing to build the page from, and the activity closes at once.
        if (!GartetroCMP.isInitialized()) {
            finish();
            return;
        }
        webView = new WebView(this);
        delegate = new CSWebViewDelegate(this, webView, GartetroCMP.getConfig()) {
            @Override
            public void receivedConsent(String preferencesJson) {
                // The consent is stamped with the current time before the activity closes.
                GartetroCMP.saveConsent(preferencesJson, System.currentTimeMillis());
                finish();
            }

            @Override
            public void onError(String error) {
                // The error is not passed on; the user only sees the page close.
                finish();
            }

            @Override
            public void openLink(String uri) {
                // A null link is ignored rather than parsed.
                if (uri != null) {
                    openExternalLink(Uri.parse(uri));
                }
            }

            @Override
            public void openExternalLink(Uri uri) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                    // no app can open the link
                }
            }

            @Override
            public void onLargePopup() {
                setSmall(false);
            }

            @Override
            public void onSmallPopup() {
                setSmall(true);
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page calls the delegate's exposed methods under this name. JavaScript and DOM
        // storage are switched on first so that the page can run.
        webView.addJavascriptInterface(delegate, "gartetro_sdk");
        webView.setWebViewClient(delegate);
        setContentView(webView);
        // With no size extra in the intent, the activity opens full screen.
        setSmall(getIntent().getBooleanExtra(EXTRA_SMALL, false));

        String action = getIntent().getStringExtra(EXTRA_ACTION);
        // A missing action is passed to the URL builder as an empty string.
        webView.loadUrl(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(new ConsentUrlBuilder().buildUrl(GartetroCMP.getConfig(), GartetroCMP.getStorage(), action == null ? "" : action)));
    }

    /**
     * The window is always full width. Small anchors it to the bottom at two fifths of the display
     * height, so a 2400 px display gives 960 px. Otherwise it fills the screen. The attributes are
     * set again so that the window applies them.
     */
    public void setSmall(boolean small) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (small) {
            params.gravity = Gravity.BOTTOM;
            params.height = getResources().getDisplayMetrics().heightPixels * 2 / 5;
        } else {
            params.gravity = Gravity.FILL;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        // delegate is still null when onCreate returned early, and then back behaves normally.
        if (delegate == null) {
            super.onBackPressed();
        } else if (delegate.checkPreventDismissWhenLoaded()) {
            // the loaded notice may not be dismissed
        } else if (delegate.canAccept()) {
            // the page accepts on dismiss, then reports the preferences
            delegate.closeNotice();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null if onCreate returned before creating it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
