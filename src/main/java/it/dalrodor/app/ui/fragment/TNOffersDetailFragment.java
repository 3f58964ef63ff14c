package it.dalrodor.app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.dalrodor.app.R;
import it.dalrodor.app.model.TNOfferNews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;

public class TNOffersDetailFragment extends Fragment {

    /**
     * Set in onCreateView from the ARG_GENERAL_NEWS argument, and read by insertImages, so it must
     * be set before that method runs.
     */
    public TNOfferNews offer;

    public TNOffersDetailFragment() {

    }

    /**
     * Replaces every %IMAGE% in the template. No images removes the placeholder, one image gets a
     * plain container, and several images become swiper slides.
     */
    public final String insertImages(String template) {

        if (offer.getImages() == null || offer.getImages().size() == 0) {

            return template.replace("%IMAGE%", "");

        } else if (offer.getImages().size() == 1) {

            String divImg = "";
            // The doubled %% in the format string produces a literal 100%; for example "a.png"
            // becomes <img src="a.png" width="100%" height="auto"/>.
            String html = "<img src=\"%s\" width=\"100%%\" height=\"auto\"/>";
            html = String.format(html, offer.getImages().get(0));

            Log.i("mia", "1. " + html);
            divImg = String.format("<div class=\"img_cont\">%s</div>", html);

            Log.i("mia", "2. " + divImg);
            html = template.replace("%IMAGE%", divImg);

            return html;

        } else if (offer.getImages().size() > 1) {

            String slides = "";

            // Each image becomes its own swiper-slide div, and the slides are joined in list
            // order; for example, two images give two consecutive slide divs.
            for (String s : offer.getImages()) {

                String slide = "<div class=\"swiper-slide\" >%s</div>";

                String img = "<img src=\"%s\" width=\"100%%\" height=\"auto\"/>";

                img = String.format(img, s);
                img = String.format(slide, img);

                slides += img;
            }

            // The slides go inside the swiper wrapper, followed by a pagination div, and the whole
            // block is then placed in the same img_cont wrapper used for a single image.
            String divImg = "<div class=\"swiper-container\"><div class=\"swiper-wrapper\">%s</div><div class=\"swiper-pagination\"></div></div>";
            divImg = String.format(divImg, slides);
            divImg = String.format("<div class=\"img_cont\">%s</div>", divImg);
            Log.i("mia", "MULTI IMAGE: " + divImg);
            String output = template.replace("%IMAGE%", divImg);
            Log.i("mia", output);

            return output;

        } else {
            return "";
        }
    }

    public String getResourceURL(int resId, String extension) {

        String resType = "";
        String resourceName = getResources().getResourceName(resId);
        // Keeps the text before the slash, then drops everything up to the colon, leaving only the
        // type.
        resType = resourceName.substring(0, resourceName.indexOf("/"));
        resType = resType.substring(resType.indexOf(":") + 1);

        String result = "file:///android_res/" + resType + "/" +
                getResources().getResourceEntryName(resId) + "." + extension;

        return result;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment__general_news, container, false);

        offer = (TNOfferNews) getArguments().getSerializable("ARG_GENERAL_NEWS");

        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            // The template is read from the activity's assets, so the fragment must be attached
            // when this runs.
            json = getActivity().getAssets().open("news-detail.html");
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String str;

        try {
            // readLine strips line terminators, so the template's lines are joined without
            // newlines.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        WebView mWebView = v.findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String html = buf.toString();
        html = insertImages(html);

        // The %s is filled with the det_buy drawable URL to form the icon of the buy link.
        String buyButton = "<div class=\"buy_cont\"> <hr> <table align=\"right\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> <tr><th width=\"40\" scope=\"col\" align=\"center\" valign=\"middle\"><a href=\"#\"><img src=\"%s\" width=\"24\" height=\"24\" alt=\"\"/> </a></th><th width=\"auto\" align=\"left\" valign=\"top\" scope=\"col\"><a href=\"#\"><span style=\"color:#9b26af; font-size:15px;\">Acquista</span></a></th></tr></table></div>";
        buyButton = String.format(buyButton, getResourceURL(R.drawable.det_buy, "png"));

        // The buy block is included only when the offer is sealable; otherwise its placeholder is
        // removed.
        if (offer.isSealable()) {
            html = html.replace("%BUYBUTTON%", buyButton);
        } else {
            html = html.replace("%BUYBUTTON%", "");
        }

        html = insertImages(html);

        // createdAt is converted to a Long and formatted as epoch milliseconds with the default
        // locale's date style.
        html = html.replace("%DATE%", DateFormat.getDateInstance().format(Long.valueOf(offer.getCreatedAt())));

        html = html.replace("%TITLE%", offer.getTitle());

        html = html.replace("%BODY%", offer.getDescription());

        // A null base URL loads the page as inline UTF-8 HTML data.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        return v;

    }

}
