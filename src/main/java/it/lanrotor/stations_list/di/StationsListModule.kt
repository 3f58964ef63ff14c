/*
 * Binds the repository interface to its implementation as one app-wide instance, so every
 * injection of IStationListFlowRepository receives the same StationListFlowRepository.
 */
package it.lanrotor.stations_list.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.stations_list.datastore.IStationListFlowRepository
import it.lanrotor.stations_list.datastore.StationListFlowRepository
import javax.inject.Singleton

@[Module InstallIn(SingletonComponent::class)]
abstract class StationsListModule {

    /**
     * Binds needs no body, but Hilt must be able to construct the parameter type itself.
     */
    @[Binds Singleton]
    abstract fun bindStationsListRepositoryDataStore(
        stationListFlowRepository: StationListFlowRepository
    ): IStationListFlowRepository
}
