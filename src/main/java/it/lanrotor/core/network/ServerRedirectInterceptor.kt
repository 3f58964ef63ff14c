package it.lanrotor.core.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the system property [PROPERTY] (for example
 * "http://127.0.0.1:8080", the replacement server of the tests and the start command). The
 * original host becomes the first path segment, so the server can tell the backends apart:
 * https://baas.rail.example/news?q goes to http://127.0.0.1:8080/baas.rail.example/news?q.
 * With the property unset, the default, requests go out unchanged.
 */
class ServerRedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = redirect(request.url) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(target).build())
    }

    companion object {
        /**
         * The property is read on every request, so setting or clearing it at runtime affects the
         * next call.
         */
        const val PROPERTY = "it.dalrodor.app.server"

        /** The url on the server, or null when no server is set. */
        @JvmStatic
        fun redirect(url: HttpUrl): HttpUrl? {
            // A value that does not parse as an http(s) url counts as unset.
            val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return null
            return server.newBuilder()
                .encodedPath("/" + url.host + url.encodedPath)
                .encodedQuery(url.encodedQuery)
                .build()
        }

        /** For HttpURLConnection callers: the url on the server, or [url] itself. */
        @JvmStatic
        fun redirect(url: String): String =
            url.toHttpUrlOrNull()?.let { redirect(it) }?.toString() ?: url
    }
}
