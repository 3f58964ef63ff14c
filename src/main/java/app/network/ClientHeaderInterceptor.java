/*
 * Sets a fixed Client header naming the Android app on each request before handing it on through
 * the OkHttp interceptor chain.
 */
package app.network;

import it.dalrodor.app.app.TNApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeaderInterceptor implements Interceptor {

    public final TNApplication app;

    public ClientHeaderInterceptor(TNApplication app) {
        this.app = app;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() overwrites any earlier Client value instead of adding a second one.
        return chain.proceed(request.newBuilder().header("Client", "app-android").method(request.method(), request.body()).build());
    }
}
