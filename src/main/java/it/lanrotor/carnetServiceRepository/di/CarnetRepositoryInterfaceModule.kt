/*
 * Provides one application-wide CarnetRestInterface, built by RetrofitClient on the OkHttpClient
 * that the dependency graph already supplies.
 */
package it.lanrotor.carnetServiceRepository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.carnetServiceRepository.repository.CarnetRestInterface
import it.lanrotor.core.network.RetrofitClient
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object CarnetRepositoryInterfaceModule {

    @Singleton
    @Provides
    fun provideCarnetRestInterface(
        baseClient: OkHttpClient
    ): CarnetRestInterface {
        // The base URL is fixed here, so every endpoint declared in CarnetRestInterface resolves
        // against it.
        return RetrofitClient().buildClient(
            baseClient = baseClient,
            baseUrl = "https://cloud.mp.example",
            CarnetRestInterface::class
        )
    }
}
