/*
 * Hilt bindings that install CatalogueRepository and CatalogueService in the singleton component,
 * so anything injecting ICatalogueRepository or ICatalogueService gets one shared instance of the
 * concrete class for the app's lifetime.
 */
package it.lanrotor.catalogue.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.services.CatalogueService
import it.lanrotor.catalogue.services.ICatalogueService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CatalogueModule {

    @Binds
    @Singleton
    abstract fun bindCatalogueRepository(catalogueRepository: CatalogueRepository): ICatalogueRepository

    @Binds
    @Singleton
    abstract fun bindCatalogueService(catalogueService: CatalogueService): ICatalogueService
}
