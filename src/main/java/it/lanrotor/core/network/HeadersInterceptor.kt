/*
 * Adds a fixed set of headers to every outgoing request before passing it on.
 */
package it.lanrotor.core.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder: Request.Builder = chain.request().newBuilder()
        for ((key, value) in headers) {
            // addHeader appends, keeping any same-named header already present.
            builder = builder.addHeader(key, value)
        }

        return chain.proceed(builder.build())
    }
}
