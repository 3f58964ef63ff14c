package it.lanrotor.sso.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.lanrotor.sso.repository.ISSONetworkRepository
import it.lanrotor.sso.repository.oldSSO.SSONetworkRepository
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.sso.service.SSOService
import javax.inject.Singleton

/**
 * SSOModule, here are provided:
 * the declaration of the [ISSONetworkRepository] implementation for this module
 *
 * @constructor this constructor will be used automatically by DaggerHilt to instantiate a [SSOModule]
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SSOModule {

    /**
     * Binds the interface to the implementation in the singleton component, so every injection of
     * ISSONetworkRepository shares one SSONetworkRepository for the whole app.
     */
    @Binds
    @Singleton
    abstract fun bindSSONetworkRepository(
        ssoNetworkRepository: SSONetworkRepository
    ): ISSONetworkRepository

    /**
     * Same for the service: one SSOService instance is handed to every consumer of ISSOService.
     */
    @Binds
    @Singleton
    abstract fun bindSSOService(
        ssoService: SSOService
    ): ISSOService
}
