/*
 * Hilt module in the singleton component that supplies CardsRestInterface. RetrofitClient builds
 * it on the shared injected OkHttpClient, against a fixed base URL.
 */
package it.lanrotor.cardPassRepositoryAndService.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.cardPassRepositoryAndService.repository.network.CardsRestInterface
import it.lanrotor.core.network.RetrofitClient
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object CardPassRepositoryRestInterfaceModule {

    /**
     * Carries no scope annotation, so Dagger runs this method for every injection point that
     * requests the interface.
     */
    @Provides
    fun provideCardRestInterface(baseClient: OkHttpClient): CardsRestInterface {
        return RetrofitClient()
            .buildClient(
                baseClient = baseClient,
                baseUrl = "https://api.service.example",
                CardsRestInterface::class
            )
    }

}
