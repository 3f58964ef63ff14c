/*
 * Adds an Authorization header to every outgoing request, its value read from an application
 * string resource, then passes the rebuilt request on down the OkHttp chain.
 */
package app.network;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    public final TNApplication app;

    public AuthHeaderInterceptor(TNApplication app) {
        this.app = app;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing Authorization value; method and body are carried over
        // unchanged.
        return chain.proceed(request.newBuilder().header("Authorization", this.app.getString(R.string.gestpay_auth_header)).method(request.method(), request.body()).build());
    }
}
