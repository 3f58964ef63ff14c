/*
 * Provides the Retrofit interface for the stations API as a Hilt singleton, built on the app's
 * shared OkHttpClient.
 */
package it.lanrotor.stations_service_repository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.core.network.RetrofitClient
import it.lanrotor.stations_service_repository.repositories.StationRestInterface
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object RestInterfaceModule {

    @Provides
    @Singleton
    fun provideStationRestInterface(baseClient: OkHttpClient): StationRestInterface {
       // buildClient's result is cast to StationRestInterface, and a ClassCastException is thrown
       // if it returns another type.
       val stationRestInterface = RetrofitClient().buildClient(
            baseClient = baseClient,
            baseUrl = "https://cloud.rail.example",
            klass = StationRestInterface::class,
        ) as StationRestInterface
        return stationRestInterface
    }

}
