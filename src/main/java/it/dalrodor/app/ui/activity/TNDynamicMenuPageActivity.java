/*
 * Renders a dynamic menu page whose content arrives as JSON in the launching Intent. onCreate
 * parses the extra into a TNDynamicMenuInfo and sets up the toolbar. It then reads the
 * news-detail.html asset into one string, fills its placeholders and loads the result into the
 * WebView with JavaScript on. Title and body come from the English fields unless the device
 * language is Italian. The image, date and buy-button placeholders are emptied.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.model.TNDynamicMenuInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TNDynamicMenuPageActivity extends BaseActivity {
	/**
	 * Assigned in onCreate and used only there, together with menuInfo.
	 */
	private WebView webView;
	private TNDynamicMenuInfo menuInfo;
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

		// The menu info is parsed before the layout is set. EXTRA_DYNAMIC_PAGE must hold a JSON
		// object whose fields match TNDynamicMenuInfo.
		menuInfo = new Gson().fromJson(getIntent().getStringExtra("EXTRA_DYNAMIC_PAGE"), TNDynamicMenuInfo.class);

		setContentView(R.layout.activity__dynamic_menu);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

		getWindow().setFlags(0, 0);

		webView = (WebView) findViewById(R.id.webView);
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

		// Lines are appended without terminators, so the page becomes one long line.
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

		webView.getSettings().setJavaScriptEnabled(true);
		String html = stringbuffer.toString();
		html = removeImagePlaceholder(html);
		html = html.replace("%BUYBUTTON%", "");
		html = removeImagePlaceholder(html);
		// getLanguage returns a lowercase code such as "it" or "en". Any language other than "it",
		// for example "fr", falls back to the English fields chosen below.
		String currentLanguage = getResources().getConfiguration().locale.getLanguage();
		String title = menuInfo.getTitleEn();
		String body = menuInfo.getHtmlEn();

		if (currentLanguage.equals("it")) {
			title = menuInfo.getTitleIt();
			body = menuInfo.getHtmlIt();
		}

		// The title is inserted before %BODY% is replaced. So a title that itself contains the
		// text %BODY% would also have that text swapped for the body.
		html = html.replace("%DATE%", "");
		html = html.replace("%TITLE%", title);
		html = html.replace("%BODY%", body);

		// The HTML string is loaded directly as UTF-8 markup instead of being fetched from a URL.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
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

	/**
	 * Removes every %IMAGE% marker. It touches no activity state, so it is static.
	 */
	private static String removeImagePlaceholder(String oldHtml) {
		return oldHtml.replace("%IMAGE%", "");
	}
}
