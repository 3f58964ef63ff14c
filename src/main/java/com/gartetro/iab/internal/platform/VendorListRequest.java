/*
 * Fetches the vendor list JSON with an HTTP GET on a background thread, then hands the body or an
 * error message to an ApiResultDelegate from onPostExecute.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.gartetro.iab.callback.ApiResultDelegate;

public class VendorListRequest extends AsyncTask<String, Void, String> {

    public ApiResultDelegate delegate;

    private String errorMessage;

    public VendorListRequest(ApiResultDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public String doInBackground(String... params) {
        URL url;
        HttpURLConnection urlConnection;
        BufferedReader bufferedReader;
        String result = null;
        InputStreamReader in;
        String line;
        // params[0] is required; an empty string selects the unversioned list, while e.g. "2"
        // selects vendorlist.2.json.
        String gvlVersion = params[0];
        String requestUrl = !gvlVersion.isEmpty()
                ? "https://cdn.gartetro.com/cs/tcf/v2/vendorlist." + gvlVersion + ".json"
                : "https://cdn.gartetro.com/cs/tcf/v2/vendorlist.json";

        try {
            // The chosen URL goes through ServerRedirectInterceptor.redirect before the connection
            // opens.
            url = new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(requestUrl));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            in = new InputStreamReader(urlConnection.getInputStream());

            bufferedReader = new BufferedReader(in);
            StringBuilder strbuffer = new StringBuilder();

            // readLine strips line breaks, so the lines are joined with no separator, which is
            // harmless for JSON.
            while ((line = bufferedReader.readLine()) != null)
                strbuffer.append(line);

            bufferedReader.close();
            in.close();

            result = strbuffer.toString();

        } catch (IOException e) {
            // This runs on the background thread, so the error is kept for onPostExecute.
            errorMessage = "Error in get vendor list request: " + e.getLocalizedMessage();
        }

        // null tells onPostExecute to report the stored error.
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // A failed request is reported through the error callback
        if (result != null) {
            // Runs on the main thread, so delegate callbacks can touch the UI.
            delegate.getVendorListResult(result);
        } else if (errorMessage != null) {
            delegate.getVendorListResultError(errorMessage);
        }
    }
}
