/*
 * Dialog fragment that shows the rule returned by TNDataManager in a WebView, using the same
 * news-detail.html template as the offer detail. The title and body fill their placeholders, and
 * the image, date and buy-button placeholders are cleared. show adds the dialog with a
 * state-loss-tolerant commit.
 */
package it.dalrodor.app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.dalrodor.app.R;
import it.dalrodor.app.helper.TNDataManager;
import it.dalrodor.app.model.TNRule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TNRuleFragment extends DialogFragment {

    public TNRuleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment__rules, container, false);

        // The rule is looked up through the shared data manager with the activity; a null result
        // leaves the WebView unloaded.
        TNDataManager dataManager = TNDataManager.Companion.getInstance();
        TNRule rule = dataManager.getRule(getActivity());

        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            // The template asset is read before the null check, so it is read even when there is
            // no rule to show.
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

        String html = "";

        // The page is only built and loaded when a rule exists; otherwise the inflated layout is
        // returned blank.
        if (rule != null) {
            WebView mWebView = v.findViewById(R.id.webView);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            html = buf.toString();

            // Rules have no images, date or buy button, so those placeholders are replaced with
            // empty strings to keep them out of the page.
            html = html.replace("%IMAGE%", "");
            html = html.replace("%DATE%", "");
            html = html.replace("%TITLE%", rule.getTitle());
            html = html.replace("%BODY%", rule.getText());
            html = html.replace("%BUYBUTTON%", "");

            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        return v;

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager quietly skips showing the dialog.
        if (manager == null) {
            return;
        }
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // Committing while allowing state loss avoids the exception a normal commit throws
            // after the activity has saved its state.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            // Any IllegalStateException is only logged, and only when it carries a message.
            if (ex.getMessage() != null) {
                Log.e("TNRuleFragment", ex.getMessage());
            }
        }
    }

}
