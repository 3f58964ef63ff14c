/*
 * Hilt module, installed in the singleton component, that binds the carnet repository and service
 * implementations to their interfaces.
 */
package it.lanrotor.carnetServiceRepository.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.carnetServiceRepository.repository.CarnetRepository
import it.lanrotor.carnetServiceRepository.repository.ICarnetRepository
import it.lanrotor.carnetServiceRepository.service.CarnetService
import it.lanrotor.carnetServiceRepository.service.ICarnetService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CarnetModule {
    @Binds
    @Singleton
    abstract fun bindCarnetRepository(carnetRepository: CarnetRepository): ICarnetRepository


    /**
     * Same pattern for the service: one CarnetService serves every ICarnetService request.
     */
    @Binds
    @Singleton
    abstract fun bindCarnetService(carnetService: CarnetService): ICarnetService
}
