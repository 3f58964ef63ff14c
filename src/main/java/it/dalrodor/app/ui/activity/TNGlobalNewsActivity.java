/*
 * Shows one general news item as a styled HTML page. The item arrives as JSON in the
 * ARG_GENERAL_NEWS extra and is kept in newsItem, which injectImages reads, so newsItem must be
 * set before that call. onCreate reads the news-detail.html asset into one string and fills its
 * %IMAGE%, %DATE%, %TITLE% and %BODY% placeholders. It blanks %BUYBUTTON% and loads the result
 * into a WebView with JavaScript enabled.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNActivity;
import it.dalrodor.app.model.TNGeneralNews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;

public class TNGlobalNewsActivity extends TNActivity {

    /**
     * Set in onCreate from the intent; injectImages reads its image list.
     */
    public TNGeneralNews newsItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__general_news);
        Toolbar toolbar = (Toolbar) findViewById(it.lanrotor.buyUserCard.R.id.toolbar);
        setSupportActionBar(toolbar);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));
        Gson gson = new Gson();
        newsItem = gson.fromJson(getIntent().getStringExtra("ARG_GENERAL_NEWS"), TNGeneralNews.class);

        StringBuilder html = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("news-detail.html");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String str;
            // readLine drops line endings, so the template's lines are joined with nothing between
            // them; a line ending in "<p>a" followed by "b</p>" becomes "<p>ab</p>".
            while ((str = in.readLine()) != null) {
                html.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        String html1;
        html1 = html.toString();
        html1 = injectImages(html1);
        html1 = injectImages(html1);
        java.text.DateFormat dateFormat = DateFormat.getDateInstance();
        // DateFormat.format treats a Number as milliseconds since the epoch, so getDate() must
        // give that count; the default-locale date style decides the text shown.
        html1 = html1.replace("%DATE%",dateFormat.format(Long.valueOf(newsItem.getDate())));
        html1 = html1.replace("%TITLE%",htmlText(newsItem.getTitle()));
        // The title is HTML-escaped but the description is inserted unchanged, so the body can
        // carry its own markup.
        html1 = html1.replace("%BODY%",newsItem.getDescription());
        // No buy button is shown because the placeholder is replaced with nothing.
        html1 = html1.replace("%BUYBUTTON%","");
        webView.loadDataWithBaseURL(null, html1, "text/html", "UTF-8", null);
    }

    /**
     * Replaces every %IMAGE% in the template according to the image count. A null list gives an
     * empty string, and one image gives a single img inside an img_cont div. More than one image
     * gives a swiper container with one slide per image plus a pagination div.
     */
    public final String injectImages(String html){
        ArrayList<String> images = newsItem.getImages();
        if (images == null) {
            return html.replace("%IMAGE%","");
        }

        else if (newsItem.getImages().size() == 1) {
            // %% in the format pattern prints a single %, giving width="100%"; the URL is escaped
            // with htmlText.
            String imageDivContentHtml = String.format("<img src=\"%s\" width=\"100%%\" height=\"auto\"/>",htmlText(newsItem.getImages().get(0)));
            String imageDivBlock = String.format("<div class=\"img_cont\">%s</div>", imageDivContentHtml);
            return html.replace("%IMAGE%", imageDivBlock);
        }
        else if (newsItem.getImages().size() >1) {
            String imageDivContentHtml = "";
            for (String urlImage: newsItem.getImages()){
                String blockForImage = String.format("<img src=\"%s\" width=\"100%%\" height=\"auto\"/>",htmlText(urlImage));
                String sub = String.format("<div class=\"swiper-slide\" >%s</div>",blockForImage);
                imageDivContentHtml = imageDivContentHtml.concat(sub);
            }
            String swiper = String.format("<div class=\"swiper-container\"><div class=\"swiper-wrapper\">%s</div><div class=\"swiper-pagination\"></div></div>",imageDivContentHtml);
            String imageDivBlock = String.format("<div class=\"img_cont\">%s</div>", swiper);
            return html.replace("%IMAGE%",imageDivBlock);
        }
        // Reached for an empty, non-null list.
        return html.replace("%IMAGE%","");
    }

    /**
     * Null becomes an empty string; in other text, HTML special characters such as < and & are
     * turned into entities.
     */
    private static String htmlText(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow in the toolbar acts like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
