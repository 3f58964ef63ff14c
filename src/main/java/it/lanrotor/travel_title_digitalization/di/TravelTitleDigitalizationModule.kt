/*
 * Binds each travel-title digitalization interface to its concrete class in the app-wide Hilt
 * component, so consumers such as the activity depend only on the interface. Hilt must be able to
 * build each implementation itself. Every binding is a singleton, so the flow, both repositories
 * and the service are each shared by everything that injects them.
 */
package it.lanrotor.travel_title_digitalization.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.travel_title_digitalization.repositories.datastore.ITravelTitleDigitalizationFlowRepository
import it.lanrotor.travel_title_digitalization.repositories.datastore.TravelTitleDigitalizationFlowRepository
import it.lanrotor.travel_title_digitalization.repositories.network.ITravelTitleDigitalizationRepository
import it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRepository
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.TravelTitleDigitalizationService
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.TravelTitleDigitalizationFlow
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TravelTitleDigitalizationModule {

    @Binds
    @Singleton
    abstract fun provideTravelTitleDigitalizationFlow(travelTitleDigitalizationFlow: TravelTitleDigitalizationFlow): ITravelTitleDigitalizationFlow

    @Binds
    @Singleton
    abstract fun provideTravelTitleDigitalizationFlowRepository(travelTitleDigitalizationFlowRepository: TravelTitleDigitalizationFlowRepository): ITravelTitleDigitalizationFlowRepository

    @Binds
    @Singleton
    abstract fun provideTravelTitleDigitalizationRepository(travelTitleDigitalizationRepository: TravelTitleDigitalizationRepository): ITravelTitleDigitalizationRepository

    @Binds
    @Singleton
    abstract fun provideTravelTitleDigitalizationService(travelTitleDigitalizationService: TravelTitleDigitalizationService): ITravelTitleDigitalizationService
}
