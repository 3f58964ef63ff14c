package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.content.SharedPreferences;

import eu.zentetix.mkbaas.MKGsonFactory;
import eu.zentetix.mkbaas.core.helper.MKDefaultRestInterface;
import eu.zentetix.mkbaas.core.helper.MKUploadRestInterface;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK's single app instance: holds the backend base URL and secret, the REST interfaces built on them and the
 * SDK preferences.
 * <pre>
 * MKAppInstance.sharedInstance().init(context, secret, baseUrl, new MKAnalyticsExtension());
 * MKAppInstance.sharedInstance().addInterceptor(interceptor);
 * MKAppInstance.sharedInstance().initModule(databaseExtension);
 * </pre>
 * Interceptors and the HTTP log level may be set before or after {@link #init}; the REST interfaces are rebuilt
 * with them.
 */
public class MKAppInstance {

    static final String PREFERENCES_NAME = "mk_sdk__preferences";
    /**
     * Header that carries the app secret on every request to the backend.
     */
    static final String HEADER__SECRET = "secret";

    private static MKAppInstance instance;

    public Context context;
    public String secret;
    public String baseUrl;

    public MKDefaultRestInterface defaultRestInterface;
    /**
     * The same interface as {@link #defaultRestInterface}; the push helper registers devices through it.
     */
    public MKDefaultRestInterface apiService;
    public MKUploadRestInterface uploadRestInterface;

    private final ArrayList<Interceptor> interceptors = new ArrayList<>();
    private HttpLoggingInterceptor.Level httpLogLevel = HttpLoggingInterceptor.Level.NONE;

    MKAppInstance() {}

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized MKAppInstance sharedInstance() {
        if (instance == null) {
            instance = new MKAppInstance();
        }
        return instance;
    }

    public static MKAppInstance getInstance() {
        return sharedInstance();
    }

    /**
     * Sets up the backend connection and initialises the given extensions.
     *
     * @param context    any context of the app; its application context is kept
     * @param secret     app secret sent with every request
     * @param baseUrl    base URL of the backend
     * @param extensions extensions to initialise now
     */
    public synchronized void init(Context context, String secret, String baseUrl, MKSdkExtension... extensions) {
        // Keeping the application context stops the singleton from holding an Activity; the given
        // context is used only when none is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.secret = secret;
        this.baseUrl = baseUrl;
        buildRestInterfaces();
        if (extensions != null) {
            for (MKSdkExtension extension : extensions) {
                initModule(extension);
            }
        }
    }

    /**
     * Runs the extension's {@link MKSdkExtension#init(Context)} with the app context given to {@link #init}.
     */
    public void initModule(MKSdkExtension extension) {
        Log.i("MK: init module " + extension.getExtensionName());
        // Call after init: before it, context is null and the extension receives null.
        extension.init(context);
    }

    public synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // Before init there is no base URL; the interceptor is only stored, and init builds with
        // it.
        if (baseUrl != null) buildRestInterfaces();
    }

    public synchronized void setHttpLogLevel(HttpLoggingInterceptor.Level level) {
        this.httpLogLevel = level;
        if (baseUrl != null) buildRestInterfaces();
    }

    public void setLogLevel(Log.MKLogLevel level) {
        Log.setLevel(level);
    }

    /**
     * The SDK's own preferences (push registration, signed-in user).
     */
    public SharedPreferences getPreferences() {
        // Needs init first; context is null until then.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One client for every interface: the secret header, then the app's interceptors in the order they were
     * added, then the HTTP log.
     */
    private void buildRestInterfaces() {
        OkHttpClient.Builder builder = new MKOkHttpClient(context).newBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Without a secret, requests go out with no secret header.
                if (secret == null) {
                    return chain.proceed(request);
                }
                return chain.proceed(request.newBuilder().header(HEADER__SECRET, secret).build());
            }
        });
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Added after the app's interceptors so the log shows the headers they add.
        builder.addInterceptor(new HttpLoggingInterceptor(new MKHttpLogger(null, true)).setLevel(httpLogLevel));
        builder.addInterceptor(new it.lanrotor.core.network.ServerRedirectInterceptor());

        // Retrofit rejects a null base URL, and one whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(MKGsonFactory.newGsonInstance()))
                .client(builder.build())
                .build();
        // These fields are replaced on every rebuild; a reference kept from before still uses the
        // old client.
        defaultRestInterface = retrofit.create(MKDefaultRestInterface.class);
        apiService = defaultRestInterface;
        uploadRestInterface = retrofit.create(MKUploadRestInterface.class);
    }
}
