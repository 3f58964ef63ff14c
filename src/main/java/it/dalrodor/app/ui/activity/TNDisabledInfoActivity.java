/*
 * Shows a block of disabled-access text in a WebView. It reads an HTML page from the app assets,
 * fills its placeholders and loads the result. onCreate sets up the toolbar, asks StationHelper's
 * shared instance for the info, then reads the news-detail.html asset into one string. The WebView
 * is touched only when the info is non-null. In that case the image, date, title and buy-button
 * placeholders become empty and the body placeholder receives the info text.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.TNDisabledInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TNDisabledInfoActivity extends BaseActivity {
	private final String
			imageContainerTemplate =
			"<div class=\"img_cont\">%s</div>",
			slideTemplate =
					"<div class=\"swiper-slide\" >%s</div>",
			sliderTemplate =
					"<div class=\"swiper-container\"><div class=\"swiper-wrapper\">%s</div><div class=\"swiper-pagination\"></div></div>",
			imageTemplate =
					"<img src=\"%s\" width=\"100%%\" height=\"auto\"/>",
			buyButtonTemplate =
					"<div class=\"buy_cont\"> <hr> <table align=\"right\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> <tr><th width=\"40\" scope=\"col\" align=\"center\" valign=\"middle\"><a href=\"#\"><img src=\"%s\" width=\"24\" height=\"24\" alt=\"\"/> </a></th><th width=\"auto\" align=\"left\" valign=\"top\" scope=\"col\"><a href=\"#\"><span style=\"color:#9b26af; font-size:15px;\">Acquista</span></a></th></tr></table></div>";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__disabled_info);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

		findViewById(R.id.webView);
		final TNDisabledInfo info = StationHelper.Holder.getInstance().loadDisabledInfo(this);

		StringBuilder stringbuffer = new StringBuilder();

		BufferedReader in = null;
		InputStream inputStream = null;
		try {
			inputStream = getAssets().open("news-detail.html");
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// readLine drops line terminators, so all lines are joined with no separator. A "//"
		// comment inside an inline script would therefore swallow everything after it.
		String str;
		try {
			while ((str = in.readLine()) != null) {
				stringbuffer.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// When no info is available the WebView is left empty.
		if (info != null) {
			WebView wv = (WebView) findViewById(R.id.webView);
			wv.getSettings().setJavaScriptEnabled(true);
			String html = stringbuffer.toString();

			// String.replace swaps every occurrence, not only the first. For example, two %IMAGE%
			// marks in the asset both disappear.
			html = html.replace("%IMAGE%", "");
			html = html.replace("%DATE%","");
			html = html.replace("%TITLE%", "");
			html = html.replace("%BODY%", info.getText());
			html = html.replace("%BUYBUTTON%", "");

			// The markup is passed as a string in a known encoding, so the page text needs no
			// percent-encoding.
			wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the toolbar's up arrow and is consumed here. Every other item goes
		// to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
