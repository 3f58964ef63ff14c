package it.lanrotor.core.di

import android.app.Application
import android.content.Context
import android.provider.Settings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.network.RetrofitClient
import okhttp3.OkHttpClient
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton

/**
 * App-wide values and HTTP clients shared by the feature modules.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    /**
     * The "secret" header value the backend wants on document downloads.
     */
    private const val BE_STRING = "app-android-secret"

    /**
     * DownloadService injects this under the same qualifier and sends it as the secret header. A
     * name that differs on either side leaves the binding unresolved.
     */
    @Provides
    @Singleton
    @Named("beString")
    fun provideBeString(): String = BE_STRING

    /**
     * Name-based UUID of the device's ANDROID_ID, so the same device always sends the same token.
     */
    @Provides
    @Singleton
    @Named("deviceToken")
    fun provideDeviceToken(application: Application): String =
        UUID.nameUUIDFromBytes(
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).toByteArray()
        ).toString()

    /**
     * The !! throws at first injection if the package info has no version name. The value feeds
     * the App-Version header of the default client.
     */
    @Provides
    @Singleton
    @Named("versionName")
    fun provideVersionName(@ApplicationContext context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName!!

    /**
     * The default client of the app's REST interfaces: every request says which app and version
     * sends it.
     */
    @Provides
    @Singleton
    fun provideMiaRetrofitClient(
        @Named("versionName") versionName: String,
        @ApplicationContext context: Context
    ): OkHttpClient = RetrofitClient().createBaseClient(
        mapOf("Client" to "app-android", "App-Version" to versionName),
        context
    )

    /**
     * The consent server's client carries no app headers.
     */
    @Provides
    @Singleton
    @Named("gartetroClient")
    fun provideGartetroRetrofitClient(@ApplicationContext context: Context): OkHttpClient =
        RetrofitClient().createBaseClient(emptyMap(), context)
}
