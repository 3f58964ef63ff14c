/*
 * Records each HTTP call passing through the OkHttp chain as a Firebase Performance metric. It
 * starts a metric for the request URL and method, proceeds down the chain, then fills in the
 * status code, payload sizes, content type and the X-Cache-Status header. It then stops the metric
 * and returns the response unchanged.
 */
package it.dalrodor.app

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@StabilityInferred(parameters = 0)
class RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val metric = FirebasePerformance.getInstance()
            .newHttpMetric(chain.request().url.toUrl(), chain.request().method)
        metric.start()
        val response = chain.proceed(chain.request())
        metric.setHttpResponseCode(response.code)
        // Each optional field is set in its own try, so a missing body or header skips only that
        // field. A missing cache header is recorded as "N/A".
        try {
            metric.setRequestPayloadSize(chain.request().body?.contentLength()!!)
        } catch (_: Exception) {
        }
        try {
            metric.setResponsePayloadSize(response.body!!.contentLength())
        } catch (_: Exception) {
        }
        try {
            metric.setResponseContentType(response.body?.contentType()?.toString())
        } catch (_: Exception) {
        }
        val cacheStatus: String = try {
            response.header("X-Cache-Status")!!
        } catch (_: Exception) {
            "N/A"
        }
        metric.putAttribute("cache", cacheStatus)
        metric.stop()
        return response
    }
}
