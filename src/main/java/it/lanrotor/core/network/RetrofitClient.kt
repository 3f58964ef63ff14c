/*
 * Builds Retrofit services over one OkHttp client: createBaseClient makes the client with headers,
 * logging, a disk cache and 90-second timeouts. buildClient binds that client to a base URL and an
 * interface, and all services share one Gson converter that uses DateDeserializer for Date fields.
 */
package it.lanrotor.core.network

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class RetrofitClient {

    /**
     * 10 MiB (10 × 1024 × 1024 bytes) for the response cache.
     */
    private val cacheSize: Long = 10 * 1024 * 1024

    private val logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

    /**
     * Retrofit generates the implementation of the interface in klass, and it rejects a baseUrl
     * whose path does not end in a slash.
     */
    fun <T : Any> buildClient(
        baseClient: OkHttpClient,
        baseUrl: String,
        klass: KClass<T>
    ): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(baseClient)
        .addConverterFactory(converterFactory)
        .build()
        .create(klass.java)

    fun createBaseClient(headers: Map<String, String>, context: Context): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = logLevel

        // Application interceptors run in the order they are added, so logging sees the headers
        // HeadersInterceptor added, and ServerRedirectInterceptor runs last.
        return OkHttpClient.Builder()
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(90, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(Cache(context.cacheDir, cacheSize))
            .addInterceptor(HeadersInterceptor(headers))
            .addInterceptor(logging)
            .addInterceptor(ServerRedirectInterceptor())
            .build()
    }

    companion object {

        /**
         * With dashed naming, a field named tripData maps to the JSON key trip-data.
         */
        val converterFactory: GsonConverterFactory
            = GsonConverterFactory.create(
                GsonBuilder()
                    .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                    .setPrettyPrinting()
                    .registerTypeAdapter(Date::class.java, DateDeserializer())
                    .create()
            )
    }
}
