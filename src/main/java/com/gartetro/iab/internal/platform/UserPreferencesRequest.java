/*
 * POSTs a JSON object on a background thread, then hands the response body or an error text to the
 * delegate on the main thread. doInBackground reads the whole answer into one string, and
 * onPostExecute chooses the delegate method by whether that string is null. The error field
 * carries the message from the first step to the second.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import com.gartetro.iab.callback.ApiResultDelegate;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the custom UI's user preferences; the answer's "result" is the preferences JSON to save.
 */
public class UserPreferencesRequest extends AsyncTask<Void, Void, String> {

    public static final String REQUEST_URL = "https://cdn.gartetro.com/cs/tcf/v2/user-preferences";

    public final JSONObject request;
    public final ApiResultDelegate delegate;
    private String error;

    public UserPreferencesRequest(JSONObject request, ApiResultDelegate delegate) {
        this.request = request;
        this.delegate = delegate;
    }

    @Override
    public String doInBackground(Void... params) {
        try {
            // The connection opens on the address returned by redirect for the fixed request URL.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(REQUEST_URL)).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = urlConnection.getOutputStream()) {
                // The body is the JSON text encoded in UTF-8, which matches the charset declared
                // in the header.
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // readLine drops line breaks, so a multi-line answer is joined into a single
                // string.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }
            return response.toString();
        } catch (IOException e) {
            error = "Error in user preferences request: " + e.getLocalizedMessage();
            return null;
        }
    }

    @Override
    public void onPostExecute(String result) {
        // null: the request failed and the error is reported here
        if (result != null) {
            delegate.getUserPreferencesResult(result);
        } else if (error != null) {
            delegate.getUserPreferencesResultError(error);
        }
    }
}
