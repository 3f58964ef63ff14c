package it.dalrodor.app

import android.provider.Settings
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.client.ControllersRestInterface
import it.dalrodor.app.client.TNRestInterface
import it.lanrotor.core.network.RetrofitClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The app's REST backend in a test: the app.s own Retrofit interfaces and converter (the one Manager hands TNApplication), with each call
 * answered by [answer] (HTTP code and JSON) instead of the unreachable hosts. Calls are recorded as
 * "METHOD path?query body".
 */
class AppBackend(private val answer: (Request) -> Pair<Int, String>) : Interceptor {
    val calls = mutableListOf<String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is copied into a buffer for the record; a request with no body records "".
        val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() } ?: ""
        // Trimmed, so a bodyless call reads like "GET /a?b=1" with no trailing space.
        calls += "${request.method} ${request.url.encodedPath}${request.url.encodedQuery?.let { "?$it" } ?: ""} $body".trim()
        val (code, json) = answer(request)
        // chain.proceed is never called, so no request leaves the test; every call gets this built
        // response.
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("test")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    companion object {
        /** Starts nothing: sets the device id the real TNApplication needs and points its interfaces here. */
        fun install(answer: (Request) -> Pair<Int, String>): AppBackend {
            // The device id TNApplication needs to start.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            val backend = AppBackend(answer)
            // This host is never contacted; the interceptor answers every call.
            val retrofit = Retrofit.Builder().baseUrl("https://api.rail.example")
                .addConverterFactory(RetrofitClient.converterFactory)
                .client(OkHttpClient.Builder().addInterceptor(backend).build()).build()
            // Replaces the app's interfaces; only calls made after install reach this backend.
            TNApplication.instance.restInterface = retrofit.create(TNRestInterface::class.java)
            TNApplication.instance.controllersRestInterface = retrofit.create(ControllersRestInterface::class.java)
            return backend
        }
    }
}
