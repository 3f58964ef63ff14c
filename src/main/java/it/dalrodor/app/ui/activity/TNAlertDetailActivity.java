/*
 * Shows one alert. The alert arrives as a JSON string in the intent and is decoded with Gson. Its
 * short title goes into the toolbar, and its message is rendered as HTML in a WebView. The
 * toolbar's up button acts as back.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNActivity;
import it.dalrodor.app.model.TNAlert;

/**
 * @description This Activity display the detail a specific notification alert
 */
public class TNAlertDetailActivity extends TNActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__alert);
        // The toolbar id comes from the buyUserCard module's R class rather than this app's.
        Toolbar toolbar = (Toolbar) findViewById(it.lanrotor.buyUserCard.R.id.toolbar);
        setSupportActionBar(toolbar);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));
        Gson gson = new Gson();
        // The caller must put the alert in the ARG_ALERT extra as TNAlert JSON, since its fields
        // are read right after.
        TNAlert alert = gson.fromJson(getIntent().getStringExtra("ARG_ALERT"), TNAlert.class);
        getSupportActionBar().setTitle(alert.getShortTitle());
        WebView webView = (WebView) findViewById(R.id.wv__alert);
        // The message is treated as UTF-8 HTML; with a null base URL, relative links have no page
        // to resolve against.
        webView.loadDataWithBaseURL(null, alert.getMessage(), "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
