package it.lanrotor.sso.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.sso.repository.oldSSO.SSORestInterface
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * SSOModuleRestInterface, here are provided:
 * the declaration of the [SSORestInterface] implementation for this module
 *
 * @constructor this constructor will be used automatically by DaggerHilt to instantiate a [SSOModuleRestInterface]
 */
@Module
@InstallIn(SingletonComponent::class)
object SSOModuleRestInterface {

    /**
     * Builds the Retrofit client on top of the injected OkHttpClient, so its interceptors and
     * timeouts apply here too; the base URL is fixed and not read from configuration.
     */
    @Provides
    @Singleton
    fun provideSSORestInterface(baseClient: OkHttpClient): SSORestInterface =
        RetrofitClient().buildClient(baseClient, "https://cloud.mp.example", SSORestInterface::class)
}
