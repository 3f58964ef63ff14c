/*
 * OkHttpClient subclass built with default settings from a Context.
 */
package eu.zentetix.mkbaas.core;

import android.content.Context;

import okhttp3.OkHttpClient;

public class MKOkHttpClient extends OkHttpClient {

    public MKOkHttpClient(final Context context){
        super();
    }
}
