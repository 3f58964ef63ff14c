/*
 * Tells Hilt which concrete classes stand behind the station repository and service interfaces, so
 * that consumers inject only the interfaces.
 */
package it.lanrotor.stations_service_repository.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.stations_service_repository.repositories.IStationRepository
import it.lanrotor.stations_service_repository.repositories.StationRepository
import it.lanrotor.stations_service_repository.services.IStationsService
import it.lanrotor.stations_service_repository.services.StationsService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class StationsServiceRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideStationsRepository(stationRepository: StationRepository): IStationRepository

    /**
     * Requests for IStationsService get a single StationsService, shared across the app component.
     */
    @Binds
    @Singleton
    abstract fun provideStationsService(stationsService: StationsService): IStationsService

}
