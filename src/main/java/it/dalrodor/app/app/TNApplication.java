/*
 * Acts as the process-wide application object: onCreate sets the default time zone, analytics and
 * the backend SDK, builds three Retrofit clients, queues startup, location and bookmark work,
 * creates the notification channel and registers for process lifecycle events. Other code reaches
 * these objects through the static instance field. Version blocking ties several flags together:
 * onStartupCompleted sets startupCompleted and calls onAppForegrounded, which fetches block rules
 * on a worker thread and, back on the main thread, opens VersionBlockActivity when the installed
 * build is below the first matching rule's minimum. getDao creates the database extension on first
 * use and rebuilds it once if a lookup fails.
 */
package it.dalrodor.app.app;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.JsonObject;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.j256.ormlite.dao.Dao;

import dagger.hilt.android.HiltAndroidApp;

import app.network.AuthHeaderInterceptor;
import app.network.ClientHeaderInterceptor;
import app.network.SecretHeaderInterceptor;

import eu.zentetix.mkbaas.core.Log;
import eu.zentetix.mkbaas.core.MKAnalyticsExtension;
import eu.zentetix.mkbaas.core.MKAppInstance;
import eu.zentetix.mkbaas.core.MKDatabaseExtension;
import eu.zentetix.mkbaas.core.MKObject;

import it.dalrodor.app.BuildConfig;
import it.dalrodor.app.Constants;
import it.dalrodor.app.R;
import it.dalrodor.app.RequestInterceptor;
import it.dalrodor.app.client.ControllersRestInterface;
import it.dalrodor.app.client.TNRestInterface;
import it.dalrodor.app.helper.TNBookmarkManager;
import it.dalrodor.app.model.TNAlert;
import it.dalrodor.app.model.TNRemoteConfig;
import it.dalrodor.app.model.network.AppVersionBlock;
import it.dalrodor.app.model.network.gestpay.GestpayRestInterface;
import it.dalrodor.app.service.BookmarkService;
import it.dalrodor.app.service.LocationService;
import it.dalrodor.app.service.StartupService;
import it.dalrodor.app.ui.activity.VersionBlockActivity;
import it.lanrotor.analytics.Analytics;
import it.lanrotor.onboarding.OnboardingWorkerFactory;
import it.lanrotor.repository.Manager;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@HiltAndroidApp
@Deprecated
public class TNApplication extends TNBaseApplication implements LifecycleObserver, Configuration.Provider {

    /**
     * Assigned partway through onCreate, so it is null before then and getInstance returns null in
     * that window.
     */
    public static TNApplication instance;

    public static TNApplication getInstance() {
        return instance;
    }
    /**
     * Stays false until onStartupCompleted runs, and onAppForegrounded does nothing while it is
     * false.
     */
    public boolean startupCompleted;
    /**
     * Cleared only by onVersionBlockCompleted; isVersionBlockActive needs this and
     * versionBlockApplies both true.
     */
    public boolean versionBlockPending = false;
    /**
     * Cleared when a later check finds the installed build at or above the minimum, even if
     * versionBlockPending is still set.
     */
    public boolean versionBlockApplies = false;
    public MKDatabaseExtension databaseExtension;
    public Location location;
    public static final String NOTIFICATION_CHANNEL_ID = "DEFAULT_CHANNEL";
    /**
     * Set true only when a foreground check actually runs, and reset to false on every process
     * ON_STOP.
     */
    public boolean movedToForeground = false;
    /**
     * Read from a boolean resource in onCreate; when false, no version-block check is ever made.
     */
    public boolean versionBlockEnabled;
    /**
     * Once onUpdateLaterPressed sets it, later checks still fetch the rules but never raise a
     * block, and nothing in this class sets it back to false.
     */
    public boolean updateLaterPressed = false;
    public TNRestInterface restInterface;
    public GestpayRestInterface gestpayRestInterface;
    public ControllersRestInterface controllersRestInterface;
    /**
     * Both log levels are overwritten with NONE in onCreate before any client or the SDK uses
     * them.
     */
    public HttpLoggingInterceptor.Level httpLogLevel = HttpLoggingInterceptor.Level.BODY;
    public Log.MKLogLevel mkLogLevel = Log.MKLogLevel.VERBOSE;
    public Analytics analytics;
    public boolean controllersCrowdingFirstStart = true;

    /**
     * Filled by TNBaseApplication.onCreate before this class's onCreate body runs, and passed to
     * WorkManager in getWorkManagerConfiguration.
     */
    @Inject
    public OnboardingWorkerFactory workerFactory;

    public Analytics getAnalytics() {
        return this.analytics;
    }

    public boolean getControllersCrowdingFirstStart() {
        return this.controllersCrowdingFirstStart;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setControllersCrowdingFirstStart(Boolean value) {
        this.controllersCrowdingFirstStart = value;
    }

    public ControllersRestInterface getControllersRestInterface() {
        return controllersRestInterface;
    }

    /**
     * Returns null when the table is empty or the query throws SQLException.
     */
    public TNAlert getCurrentAlert() {
        try {
            // Only the first row that queryForAll returns is used; any further alerts are ignored.
            return MKDatabaseExtension.getInstance().getDao(TNAlert.class).queryForAll().get(0);
        } catch (SQLException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If the extension is missing it is created and registered with the SDK. If that step or the
     * DAO lookup throws, a fresh extension is built, registered and tried once more. A second
     * failure surfaces as a new plain Exception.
     */
    public <D extends Dao<T, String>, T extends MKObject> D getDao(Class<T> clazz) throws Exception {
        try {
            if (databaseExtension == null) {
                databaseExtension = new MKDatabaseExtension(StartupService.Companion.createDatabaseOptions(this), StartupService.Companion.createDatabaseConfig(), null);
                MKAppInstance.sharedInstance().initModule(databaseExtension);
            }

            return databaseExtension.getDao(clazz);
        } catch (Exception e) {
            // This replaces the current extension, including one passed in through
            // setDatabaseExtension.
            databaseExtension = new MKDatabaseExtension(StartupService.Companion.createDatabaseOptions(this), StartupService.Companion.createDatabaseConfig(), null);
            MKAppInstance.sharedInstance().initModule(databaseExtension);

            try {
                return databaseExtension.getDao(clazz);
            } catch (Exception innerE) {
                throw new Exception();
            }
        }
    }

    public GestpayRestInterface getGestpayRestInterface() {
        return gestpayRestInterface;
    }

    public boolean getHasAppMovedToForegroundFromBackground() {
        return this.movedToForeground;
    }

    public void setHasAppMovedToForegroundFromBackground(Boolean newValue) {
        movedToForeground = newValue;
    }

    /**
     * A credential is built only when email, name and password are all stored. hasLocalCredential
     * does not check the name, so it can return true while this returns null.
     */
    public Credential getLocalCredential() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String email = prefs.getString("key_user", null);
        String name = prefs.getString("key_name", null);
        String password = prefs.getString("key_pw", null);

        if (email != null && password != null && name != null) {
            android.util.Log.i("mia", "credential 2");
            return new Credential.Builder(email).setPassword(password).setName(name).build();
        }
        return null;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * As with getCurrentAlert, an empty table returns null.
     */
    public TNRemoteConfig getRemoteConfig() {
        try {
            // Same single-row rule as getCurrentAlert: only the first stored config row is
            // returned.
            return MKDatabaseExtension.getInstance().getDao(TNRemoteConfig.class).queryForAll().get(0);
        } catch (SQLException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TNRestInterface getRestInterface() {
        return this.restInterface;
    }

    public boolean hasLocalCredential() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String email = prefs.getString("key_user", null);
        String password = prefs.getString("key_pw", null);

        return email != null && password != null;
    }

    public boolean isStartupCompleted() {
        return startupCompleted;
    }

    /**
     * Boxed result that is true only between a raised block and the onVersionBlockCompleted call.
     */
    public Boolean isVersionBlockActive() {
        return versionBlockPending && versionBlockApplies;
    }

    /**
     * Driven by the process lifecycle registered at the end of onCreate, so it reflects the whole
     * app leaving the foreground, not a single activity stopping.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        movedToForeground = false;
    }

    @SuppressLint("StaticFieldLeak")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // onStartupCompleted calls this method directly, so the first check runs when startup
        // finishes, even without a lifecycle event.
        if (isStartupCompleted() && versionBlockEnabled) {

            // The package name is captured here so the worker thread does not need the application
            // context to build the request.
            final String packageName = getPackageName();
            android.util.Log.d("[STATUS]", "App resumed");

            movedToForeground = true;

            try {
                // doInBackground runs the Retrofit call synchronously off the main thread, and
                // onPostExecute runs on the main thread, where the activity is started.
                new AsyncTask<Void, Void, ArrayList<AppVersionBlock>>() {

                    @Override
                    protected void onPostExecute(ArrayList<AppVersionBlock> current) {
                        super.onPostExecute(current);

                        // A null list comes from an IOException or an empty response body; both a
                        // null list and an empty list mean no block.
                        if (current != null) {
                            if (!current.isEmpty()) {

                                if(!updateLaterPressed) {

                                    ArrayList<AppVersionBlock> filtered = new ArrayList<>();

                                    // Rules keep their server order. Bounds are parsed as
                                    // integers. A rule with min 21 and max 28 matches on SDK 26
                                    // but not on SDK 29. A rule with only a max matches when the
                                    // SDK is at or below it, one with only a min when the SDK is
                                    // at or above it, and one with neither bound never matches.
                                    for (int i = 0; i < current.size(); i++) {

                                        if ((current.get(i).getAndroidMaxVersion() != null) && (current.get(i).getAndroidMinVersion() != null)) {

                                            if (Build.VERSION.SDK_INT <= Integer.parseInt(current.get(i).getAndroidMaxVersion()) && Build.VERSION.SDK_INT >= Integer.parseInt(current.get(i).getAndroidMinVersion())) {

                                                filtered.add(current.get(i));
                                            }
                                        } else {

                                            if (current.get(i).getAndroidMaxVersion() != null) {

                                                if (Build.VERSION.SDK_INT <= Integer.parseInt(current.get(i).getAndroidMaxVersion())) {

                                                    filtered.add(current.get(i));
                                                }
                                            } else {

                                                if (current.get(i).getAndroidMinVersion() != null) {

                                                    if (Build.VERSION.SDK_INT >= Integer.parseInt(current.get(i).getAndroidMinVersion())) {

                                                        filtered.add(current.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (filtered.size() > 0) {

                                        // Only the first matching rule decides the outcome; later
                                        // matches are ignored.
                                        AppVersionBlock filtered_current = filtered.get(0);
                                        // If the package lookup fails, the build-time version code
                                        // remains the value compared.
                                        int currentVersion = BuildConfig.VERSION_CODE;

                                        // The build number of the installed package.
                                        try {
                                            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                        } catch (PackageManager.NameNotFoundException ignore) { }

                                        // For example, installed build 150 with a minimum of "160"
                                        // raises the block, while a minimum of "150" does not,
                                        // because an equal build passes.
                                        int minVersion = Integer.parseInt(filtered_current.getAndroidMinAppBuild());

                                        if (currentVersion < minVersion) {
                                            // Both flags are set together so isVersionBlockActive
                                            // turns true until onVersionBlockCompleted clears the
                                            // pending flag.
                                            versionBlockPending = true;
                                            versionBlockApplies = true;
                                            Intent intent = new Intent(getApplicationContext(), VersionBlockActivity.class);
                                            intent.putExtra("ARG_CURRENT_VERSION", filtered_current);
                                            // NEW_TASK is required because the activity is started
                                            // from the application context rather than from an
                                            // activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // REORDER_TO_FRONT brings an existing
                                            // VersionBlockActivity forward instead of stacking
                                            // another copy.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);
                                        } else {

                                            // Only the applies flag is cleared here;
                                            // versionBlockPending keeps whatever value it had.
                                            versionBlockApplies = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected ArrayList<AppVersionBlock> doInBackground(Void... voids) {
                        try {
                            // Goes through the static instance, which is this same object once
                            // onCreate has assigned it.
                            Response<ArrayList<AppVersionBlock>> response = TNApplication.instance.getRestInterface().getListVersionsBlock(packageName).execute();
                            return response.body();
                        } catch (IOException ignore) { }
                        return null;
                    }
                }.execute();
            } catch (Exception e) {
                // The surrounding try covers only creating and starting the task; network errors
                // are handled inside doInBackground.
                android.util.Log.d("ERROR", "Version block call error");
            }
        }
    }

    @Override
    public void onCreate() {
        // The super call runs Hilt injection first, so workerFactory is already set for the rest
        // of this method.
        super.onCreate();

        // The consent library is set up only when the build flag enables it, and before anything
        // else in this method.
        if(BuildConfig.IS_GARTETRO_ACTIVE) {
            GartetroCMP.initialize(this, GartetroCMPConfig.builder()
                    .gdprEnabled(true)
                    .siteId("YOUR_GARTETRO_SITE_ID")
                    .cookiePolicyId("YOUR_GARTETRO_COOKIE_POLICY_ID")
                    .forceConsent(true)
                    .applyStyles(false)
                    .cssResource(R.raw.custom_style)
                    .jsonResource(R.raw.config)
                    .acceptIfDismissed(true)
                    .build());
        }

        // This changes the default time zone for the whole process, so any date formatting that
        // uses the default zone works in Rome time.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
        analytics = new Analytics(this);

        versionBlockEnabled = getResources().getBoolean(R.bool.version_block);
        httpLogLevel = HttpLoggingInterceptor.Level.NONE;
        mkLogLevel = Log.MKLogLevel.NONE;

        startupCompleted = false;

        // Remote inspection of WebView content is turned on only for debuggable builds.
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            try {
                WebView.setWebContentsDebuggingEnabled(true);
            } catch (Exception ignore) { }
        }
        // Assigned before the SDK and the clients are set up, so code they trigger can read
        // TNApplication.instance; anything that ran earlier in this method would have seen null.
        instance = this;

        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("deviceID", TNBookmarkManager.Companion.getInstance().getUUID(this));

        MKAppInstance.sharedInstance().setHttpLogLevel(httpLogLevel);
        MKAppInstance.sharedInstance().setLogLevel(mkLogLevel);

        // The SDK is initialized with the secret and base URL resources; the request and
        // client-header interceptors are added afterwards.
        MKAppInstance.sharedInstance().init(this, getString(R.string.secret), getString(R.string.baas_url), new MKAnalyticsExtension());

        MKAppInstance.sharedInstance().addInterceptor(new RequestInterceptor());
        MKAppInstance.sharedInstance().addInterceptor(new ClientHeaderInterceptor(this));

        // Application interceptors run in the order they are added, so the logger sees each
        // request before the secret header is added. Read, write and connect timeouts are each 90
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(httpLogLevel))
                .addInterceptor(new SecretHeaderInterceptor(this))
                .addInterceptor(new it.lanrotor.core.network.ServerRedirectInterceptor())
                .build();

        // Callbacks on the main thread, as Retrofit does on Android, on any host.
        restInterface = new Retrofit.Builder()
                .baseUrl("https://api.rail.example")
                .addConverterFactory(Manager.Companion.getConverterFactory())
                .client(client)
                .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(this))
                .build()
                .create(TNRestInterface.class);

        // No write timeout is set, so OkHttp's default applies. Here the logger runs after
        // AuthHeaderInterceptor, so it sees the request with that header already added.
        OkHttpClient gestpayClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AuthHeaderInterceptor(this))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(httpLogLevel))
                .addInterceptor(new it.lanrotor.core.network.ServerRedirectInterceptor())
                .build();

        // The base URL comes from a resource and responses are parsed with plain Gson. No callback
        // executor is set, so Retrofit's Android default delivers callbacks on the main thread.
        gestpayRestInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.gestpay_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(gestpayClient)
                .build()
                .create(GestpayRestInterface.class);

        // This client adds neither the secret header nor the auth header, unlike the other two
        // clients.
        OkHttpClient controllersClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(httpLogLevel))
                .addInterceptor(new it.lanrotor.core.network.ServerRedirectInterceptor())
                .build();

        // It uses the same base URL and converter as restInterface but goes through the client
        // without the secret header.
        controllersRestInterface = new Retrofit.Builder()
                .baseUrl("https://api.rail.example")
                .addConverterFactory(Manager.Companion.getConverterFactory())
                .client(controllersClient)
                .build()
                .create(ControllersRestInterface.class);

        MKAppInstance.sharedInstance().setLogLevel(mkLogLevel);

        // The flag list is passed as an extra in the intent that startSyncService queues for
        // StartupService.
        ArrayList<CharSequence> startupFlags = new ArrayList<>();
        startupFlags.add("FAST_START");

        android.util.Log.d("START_SYNC", "2 - TNApplication - startSyncService");
        startSyncService(startupFlags);

        // The location service is queued only when the stored value is exactly "enabled"; a
        // missing key reads as "disabled".
        String geofencePermission = PreferenceManager.getDefaultSharedPreferences(this).getString("ARG_GEOFENCE_PERMISSION", "disabled");
        if (geofencePermission != null && geofencePermission.equals("enabled")) {
            Intent intent = new Intent(this, LocationService.class);
            intent.setAction("START");
            LocationService.Companion.enqueueWork(this, intent);
        }

        TNBookmarkManager.Companion.getInstance().sync(this);
        Intent refreshBookmark = new Intent();
        refreshBookmark.putExtra("FLAG", "REGISTER");
        // Job ids are fixed per service: 1010 for BookmarkService here, and 1001 for
        // StartupService in startSyncService.
        JobIntentService.enqueueWork(this, BookmarkService.class, 1010, refreshBookmark);

        // Notification channels exist only from API 26. Creating a channel with the same id on
        // every start does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // The observer is registered last, so lifecycle callbacks cannot run against a half-built
        // application.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The startup action is broadcast and startupCompleted is set, then the version-block check
     * runs at once instead of waiting for the next foreground event.
     */
    public void onStartupCompleted() {
        android.util.Log.d("START_SYNC", "9 - TNApplication - onStartupCompleted");
        Intent startupCompletedIntent = new Intent(Constants.Companion.getACTION_STARTUP_COMPLETED());
        sendBroadcast(startupCompletedIntent);
        startupCompleted = true;
        onAppForegrounded();
    }

    public void onUpdateLaterPressed() {
        updateLaterPressed = true;
    }

    public void onVersionBlockCompleted() {
        versionBlockPending = false;
    }

    /**
     * getDao replaces this value whenever a lookup fails.
     */
    public void setDatabaseExtension(MKDatabaseExtension databaseExtension) {
        this.databaseExtension = databaseExtension;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The flags travel as a CharSequence list extra under the key "flags". A null list throws
     * NullPointerException when it is logged.
     */
    public void startSyncService(ArrayList<CharSequence> flags) {
        android.util.Log.d("ok", "startSyncService " + flags.toString());
        Intent intent = new Intent();
        intent.putExtra("flags", flags);
        JobIntentService.enqueueWork(this, StartupService.class, 1001, intent);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after the base context is attached. On API 21 and later it does
        // nothing.
        MultiDex.install(this);
    }

    /**
     * WorkManager calls this for on-demand setup, so it must not be requested before injection has
     * set workerFactory.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }
}
