/*
 * Appends a Client header and a secret header, the latter read from a string resource, to each
 * request before passing it down the OkHttp chain.
 */
package app.network;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SecretHeaderInterceptor implements Interceptor {

    public final TNApplication app;

    public SecretHeaderInterceptor(TNApplication app) {
        this.app = app;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a request already carrying these names ends up with both values.
        return chain.proceed(request.newBuilder().addHeader("Client", "app-android").addHeader("secret", this.app.getString(R.string.secret)).method(request.method(), request.body()).build());
    }
}
