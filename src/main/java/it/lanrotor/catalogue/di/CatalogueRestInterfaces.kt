/*
 * Supplies CatalogueRestInterface as a singleton, built by RetrofitClient on top of the injected
 * OkHttpClient and pointed at a fixed base URL, so every catalogue call shares that client's
 * configuration.
 */
package it.lanrotor.catalogue.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.catalogue.repositories.CatalogueRestInterface
import it.lanrotor.core.network.RetrofitClient
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class CatalogueRestInterfaces {
    @Provides
    @Singleton
    fun provideCatalogueRestInterface(baseClient: OkHttpClient): CatalogueRestInterface = RetrofitClient()
            .buildClient(baseClient, "https://cloud.catalogue.example", CatalogueRestInterface::class)
}
