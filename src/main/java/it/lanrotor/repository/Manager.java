package it.lanrotor.repository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import it.lanrotor.core.network.HeadersInterceptor;
import it.lanrotor.core.network.RetrofitClient;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the legacy managers: one OkHttp client for the MIA services, built on first use and
 * shared by every Retrofit interface the subclass creates through buildClient.
 */
@Deprecated
public class Manager {

    /**
     * Mirrors a Kotlin companion object, so callers reach the converter through Manager.Companion.
     */
    public static final Companion Companion = new Companion();

    private static final String MIA_URL = "https://cloud.mp.example";

    private final String versionName;

    private OkHttpClient miaClient;

    public Manager() {
        // No version: the Version header is then never sent.
        this("");
    }

    public Manager(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Every request carries the client name and, when known, the app version.
     */
    public synchronized OkHttpClient getMiaClient() {
        if (miaClient == null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Client", "app-android");
            // A null or empty version omits the header rather than sending a blank one.
            if (versionName != null && !versionName.isEmpty()) {
                headers.put("Version", versionName);
            }
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Read, write and connect each time out after 90 s. Interceptors run in the order
            // added, so the headers are set before the later ones see the request.
            miaClient = new OkHttpClient.Builder()
                    .readTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new HeadersInterceptor(headers))
                    .addInterceptor(logging)
                    .addInterceptor(new it.lanrotor.core.network.ServerRedirectInterceptor())
                    .build();
        }
        return miaClient;
    }

    public String getMiaUrl() {
        return MIA_URL;
    }

    /**
     * Creates the Retrofit implementation of the given interface on the given client and base URL.
     */
    public Object buildClient(OkHttpClient client, String baseUrl, KClass<?> restInterface) {
        // Builds a new Retrofit instance on every call; only the client is shared.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Companion.getConverterFactory())
                .build()
                .create(JvmClassMappingKt.getJavaClass(restInterface));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The same Gson converter as the modules' RetrofitClient, so dates and field names are
         * read alike everywhere.
         */
        public GsonConverterFactory getConverterFactory() {
            return RetrofitClient.Companion.getConverterFactory();
        }
    }
}
