/*
 * Supplies one app-wide Retrofit interface for the travel-title endpoints, built by RetrofitClient
 * on top of the injected shared OkHttpClient.
 */
package it.lanrotor.travel_title_digitalization.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRestInterface
import javax.inject.Singleton
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
object RestInterfaceModule {

    @Provides
    @Singleton
    fun provideTravelTitleInterface(baseClient: OkHttpClient): TravelTitleDigitalizationRestInterface {
        // The built client is cast to the interface class it was asked for; any other type would
        // throw ClassCastException.
        return RetrofitClient().buildClient(
            baseClient,
            "https://cloud.mp.example",
            TravelTitleDigitalizationRestInterface::class
        ) as TravelTitleDigitalizationRestInterface
    }
}
