package it.dalrodor.app.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.model.TNPass;
import it.dalrodor.app.model.TNStation;

public class TNPassStoreActivity extends BaseActivity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TNPass pass = new Gson().fromJson(getIntent().getStringExtra("ARG_PASS"), TNPass.class);

		String pattern = getString(R.string.pass_store_pattern);
		String token = getIntent().getStringExtra("ARG_TOKEN");
		String lang = getResources().getConfiguration().locale.getLanguage();

		// The pattern's four placeholders receive, in this order, the contract key, the card key,
		// the ARG_TOKEN extra and the device language code.
		String passUrl = String.format(pattern, pass.getContractKey(), pass.getCardKey(), token, lang);

		setContentView(R.layout.activity__store);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

		webView = (WebView) findViewById(R.id.wv__store);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(passUrl);
		// This client replaces the one set above and handles every later navigation. Returning
		// true keeps the WebView from trying to load the custom railpass scheme, and all other
		// URLs get the default handling.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.equals("railpass://chargestations")) {
					Intent i = new Intent(TNPassStoreActivity.this, StationSearchActivity.class);
					i.putExtra("ARG_SEARCH_TYPE", 2);
					startActivityForResult(i, 2020);
					return true;
				}

				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		// Remote WebView debugging is switched on only for debuggable builds on API 19 and later,
		// where this method exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
	}

	@Override
	public void onActivityResult(int appRequestCode, int resultCode, Intent data) {
		super.onActivityResult(appRequestCode, resultCode, data);

		// A cancelled search leaves the page unchanged.
		if (resultCode != RESULT_OK) return;

		TNStation station = new Gson().fromJson(data.getStringExtra("ARG_STATION"), TNStation.class);
		String js = "javascript:Ext.appCallback({Description: %s, idSbme:%s})";
		// The name goes through Gson so it becomes a quoted, escaped JavaScript string. For
		// example, a station named Roma with id 123 yields Ext.appCallback({Description: "Roma",
		// idSbme:123}).
		js = String.format(js, new Gson().toJson(station.getName()), String.valueOf(station.getLocIdSbme()));
		webView.loadUrl(js);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
